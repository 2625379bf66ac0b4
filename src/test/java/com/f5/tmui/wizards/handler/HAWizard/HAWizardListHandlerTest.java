/*
 * Posts to the wizard start request over HTTP on a web app server that the class rule runs once
 * for the class, and checks the page or error each answer names. Without a self IP, the network
 * access wizard stops at a form or a reminder. With one inserted, each wizard's start page and the
 * page after its AAA server step are checked.
 */
package com.f5.tmui.wizards.handler.HAWizard;

import static com.f5.controller.ControllerClient.get;
import static org.junit.Assert.assertEquals;

import com.f5.WebAppServer;
import com.f5.controller.ControllerClient;
import com.f5.model.db.DBConnection;
import com.google.gson.JsonObject;

import org.junit.ClassRule;
import org.junit.Test;

public class HAWizardListHandlerTest {

    @ClassRule
    public static final WebAppServer server = new WebAppServer();

    private static void assertPage(String page, JsonObject answer) {
        assertEquals(answer.toString(), page, get(answer, "page"));
    }

    @Test
    public void startsTheChosenWizard() throws Exception {
        ControllerClient client = new ControllerClient(server.url());
        // A start post with no fields is refused with an error rather than a page.
        assertEquals("The request holds no form.", get(client.post("/wizards/start", "0"), "error"));

        // No self IP: only a user with the role may go on, to the network reminder.
        JsonObject answer = client.post("/wizards/start", null, "wizardNumber", "1");
        assertPage("Form", answer);
        assertEquals("[\"No self IP address is configured, and you have no privileges to configure one.\"]",
                get(answer, "messages"));
        assertPage("SANwCfgReminder", client.post("/wizards/start", "20", "wizardNumber", "3"));

        // Lets the wizards past the self IP check; the finally block deletes the row so it does
        // not outlive the test.
        Object[] selfIp = { "w7_selfip", "10.7.9.1" };
        DBConnection.execute("INSERT INTO SelfIp (NAME, ADDR) VALUES (?, ?)", selfIp);
        try {
            assertEquals("The button pressed is unknown.",
                    get(client.post("/wizards/start", null, "wizardNumber", "4"), "error"));
            // Each start stores its wizard's map and type, which the next step of the session takes.
            String[][] starts = { { "1", "SAGenerateName", "0", "SACreateLeasePool" },
                    { "2", "SAGenerateName", "2", "SAWebappURL" }, { "3", "SASetupOptions", "1", "SAVirtualServer" } };
            // Each row holds the wizard number, the start page, the wizard type posted to the AAA
            // server step and the page that follows; wizard 2, for example, starts at
            // SAGenerateName, and type 2 leads to SAWebappURL.
            for (String[] start : starts) {
                assertPage(start[1], client.post("/wizards/start", null, "wizardNumber", start[0]));
                assertPage(start[3], client.post("/wizards/aaaserver", null, "next", "Next", "server_type",
                        "radius", "general_properties.wizard_type", start[2]));
            }
            // A new start of a wizard drops the values of its earlier run.
            client.post("/wizards/start", null, "wizardNumber", "3");
            // Unlike the posts in the loop, this one sends no wizard type, so the step relies on
            // values that the restart has dropped.
            assertEquals("An error occurred.",
                    get(client.post("/wizards/aaaserver", null, "next", "Next", "server_type", "radius"), "error"));
        } finally {
            DBConnection.execute("DELETE FROM SelfIp WHERE NAME = ?", new Object[] { selfIp[0] });
        }
    }
}
