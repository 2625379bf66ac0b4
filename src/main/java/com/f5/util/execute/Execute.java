package com.f5.util.execute;

import com.f5.log.F5Logger;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import org.apache.commons.exec.ExecuteWatchdog;
import org.apache.commons.exec.PumpStreamHandler;

/**
 * Utility class that executes an external process. It provides the exit code
 * for the process, can execute asynchronously and digest the output of the
 * process.
 * Supports timeouts using ExecuteWatchdog.
 */
public class Execute
{
    /**
     * Stays in exitValue when the wait is interrupted and no exit code is recorded.
     */
    public static final int INVALID = Integer.MAX_VALUE;
    private int exitValue = INVALID;
    private PumpStreamHandler streamHandler;
    private ExecuteWatchdog watchdog;
    /**
     * Shared by all instances; a process is registered only while postExecute waits for it.
     */
    private static ProcessDestroyer processDestroyer = new ProcessDestroyer();
    private static F5Logger log = F5Logger.getLogger("com.f5.util.execute.Execute");

    public Execute() {
        this(new PumpStreamHandler(), null);
    }

    public Execute(PumpStreamHandler streamHandler) {
        this(streamHandler, null);
    }

    /**
     * Create a new executor.
     * @param  streamHandler the stream handler used to handle the input and
     * output streams of the subprocess.
     * @param  watchdog a watchdog for the subprocess or <code>null</code>
     * to disable timeouts.
     */
    public Execute(PumpStreamHandler streamHandler, ExecuteWatchdog watchdog) {
        this.streamHandler = streamHandler;
        this.watchdog = watchdog;
    }

    /**
     * Execute a command and return the exit status.
     * @param  command <code>String</code> command to execute.
     * @return <code>int</code> exit status.
     */
    public static int execute(String command) throws Throwable
    {
        // A timeout of -1 runs without a watchdog.
        ExecuteOutput output = (ExecuteOutput)executeWithTimeoutAndStream(command, -1, false, false);
        return output.exitValue;
    }

    /**
     * Execute a command with a timeout and return the exit status.
     * @param  command <code>String</code> command to execute.
     * @param  timeout <code>long</code> value of the timeout
     * time for the command, or -1 to indicate no timeout.
     * @return <code>int</code> exit status.
     */
    public static int executeWithTimeout(String command, long timeout) throws Throwable
    {
        log.debug("Executing command: " + command);
        ExecuteOutput output = (ExecuteOutput)executeWithTimeoutAndStream(command, timeout, false, false);
        return output.exitValue;
    }

    /**
     * Execute a command with a timeout and return the exit status and any output.
     * @param  command <code>String</code> command to execute.
     * @param  timeout <code>long</code> value of the timeout
     * time for the command, or -1 to indicate no timeout.
     * @param  returnOutErr <code>boolean</code>, if true, return output and error
     * streams, otherwise just exit value.
     * @param  combineStream <code>boolean</code>, if true, combine output and error
     * streams and ignore error stream, else return both.
     * @return ExecuteOutput of exit status and any output and error.
     */
    public static Object executeWithTimeoutAndStream(String command, long timeout,
            boolean returnOutErr, boolean combineStream) throws Throwable
    {
        // Runtime.exec(String) splits the command on whitespace and starts it without a shell, so
        // quoting and pipes are not interpreted.
        Process process = Runtime.getRuntime().exec( command );

        ExecuteWatchdog watchdog = null;
        // Zero or negative timeouts, including -1, run without a watchdog.
        if ( timeout > 0 )
            watchdog = new ExecuteWatchdog( timeout );

        OutputStream outstream = null;
        OutputStream errstream = null;
        if (returnOutErr) {
            outstream = new ByteArrayOutputStream();
            // Combined streams share one buffer, so error ends up holding the same text as output.
            if ( combineStream )
                errstream = outstream;
            else
                errstream = new ByteArrayOutputStream();
        }
        else {
            // Without capture the child's output goes to this JVM's console, and output and error
            // in the result stay null.
            outstream = System.out;
            if ( combineStream )
                errstream = outstream;
            else
                errstream = System.err;
        }
        PumpStreamHandler pumpStreamHandler = new PumpStreamHandler( outstream, errstream );
        Execute exe = new Execute( pumpStreamHandler, watchdog );
        ExecuteOutput exeOut = new ExecuteOutput();
        // postExecute blocks until the process has ended.
        exeOut.exitValue = exe.postExecute( process );
        if ( returnOutErr ) {
            exeOut.output = outstream.toString();
            exeOut.error = errstream.toString();
        }
        return exeOut;
    }

    /**
     * Wait for a started process, pumping its streams, and return the exit status.
     * @param   process  The running process.
     * @return  the exit status of the subprocess or INVALID
     */
    public int postExecute(Process process) throws Throwable
    {
        // Streams are pumped before waiting so a child writing a lot of output cannot block on a
        // full pipe.
        streamHandler.setProcessInputStream(process.getOutputStream());
        streamHandler.setProcessOutputStream(process.getInputStream());
        streamHandler.setProcessErrorStream(process.getErrorStream());
        streamHandler.start();

        processDestroyer.add( process );

        if ( watchdog != null )
           watchdog.start( process );

        waitFor( process );

        processDestroyer.remove( process );

        if ( watchdog != null )
           watchdog.stop();

        streamHandler.stop();

        if ( watchdog != null )
           watchdog.checkException();

        return getExitValue();
    }

    /**
     * Wait for a process to terminate and set the exit value.
     * If interrupted, the process is destroyed.
     * @param process The process to wait for
     */
    protected void waitFor(Process process)
    {
        try {
            process.waitFor();
            // The exit value is recorded only after a completed wait; on interruption it stays
            // INVALID and the process is destroyed.
            setExitValue(process.exitValue());
        }
        catch (InterruptedException e) {
            process.destroy();
        }
    }

    /**
     * Set the exit value.
     */
    protected void setExitValue(int value)
    {
        exitValue = value;
    }

    /**
     * Query the exit value of the subprocess.
     * @return the exit value of the subprocess
     * @see Execute#INVALID
     */
    public int getExitValue()
    {
        return exitValue;
    }
}
