/*
 * Runs a temporary shell script through Execute's entry points and checks the exit status and,
 * where asked, the captured output and error streams. A second test checks that a timeout ends a
 * command that runs longer.
 */
package com.f5.util.execute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class ExecuteTest {

    /** Runtime.exec splits the command on whitespace, without a shell: the script does the rest. */
    private static String script() throws Exception {
        File f = File.createTempFile("execute", ".sh");
        f.deleteOnExit();
        // The script writes one line to each stream and exits with 3, so a passed-through status
        // is told apart from 0.
        Files.write(f.toPath(), "echo out\necho err >&2\nexit 3\n".getBytes("UTF-8"));
        return "sh " + f.getAbsolutePath();
    }

    @Test
    public void givesExitStatusAndCapturedStreams() throws Throwable {
        String command = script();
        assertEquals(3, Execute.execute(command));
        assertEquals(3, Execute.executeWithTimeout(command, 10000));

        // With the third argument true and the fourth false, the streams come back apart. With
        // both true, each field holds the merged text. With the third false, neither is kept.
        ExecuteOutput apart = (ExecuteOutput) Execute.executeWithTimeoutAndStream(command, 10000, true, false);
        assertEquals(3, apart.exitValue);
        assertEquals("out\n", apart.output);
        assertEquals("err\n", apart.error);

        ExecuteOutput combined = (ExecuteOutput) Execute.executeWithTimeoutAndStream(command, -1, true, true);
        assertTrue(combined.output.contains("out\n") && combined.output.contains("err\n"));
        assertEquals(combined.output, combined.error);

        ExecuteOutput uncaptured = (ExecuteOutput) Execute.executeWithTimeoutAndStream(command, -1, false, false);
        assertEquals(3, uncaptured.exitValue);
        assertNull(uncaptured.output);
        assertNull(uncaptured.error);
    }

    @Test
    public void timeoutEndsALongCommand() throws Throwable {
        long start = System.currentTimeMillis();
        assertNotEquals(0, Execute.executeWithTimeout("sleep 10", 300));
        // sleep 10 would take ten seconds, so a return in under five shows the command was
        // stopped, not waited for.
        assertTrue(System.currentTimeMillis() - start < 5000);
    }
}
