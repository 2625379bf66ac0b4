/*
 * Steps through the network access wizard over HTTP on a shared web app server and checks the page
 * each post leads to. It also checks that the database keeps none of the objects the steps only
 * validate. Tests seed their own rows under a w7 prefix and delete them in finally blocks. One
 * test calls the AAA server handler directly with a fake request whose session map it can inspect.
 */
package com.f5.tmui.wizards.handler.SAWizard;

import static com.f5.controller.ControllerClient.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.f5.WebAppServer;
import com.f5.controller.ControllerClient;
import com.f5.controller.FakeRequest;
import com.f5.model.db.DBConnection;
import com.google.gson.JsonObject;

import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;

import org.junit.ClassRule;
import org.junit.Test;

public class SAWizardStepsTest {

    @ClassRule
    public static final WebAppServer server = new WebAppServer();

    /** @return a session in which the network access wizard has started */
    private static ControllerClient startNA() throws Exception {
        ControllerClient client = new ControllerClient(server.url());
        client.post("/wizards/start", "0", "wizardNumber", "1");
        return client;
    }

    /**
     * Besides the page, the tests expect previous to name the step just posted, or null when the
     * answer is a form.
     */
    private static void assertPage(String page, String previous, JsonObject answer) {
        assertEquals(answer.toString(), page, get(answer, "page"));
        assertEquals(previous, get(answer, "previous"));
    }

    /**
     * The table name is joined into the SQL text and only the name pattern is bound; COUNT(*)
     * yields one row, so a single next() positions on it.
     */
    private static int count(String table, String name) throws Exception {
        ResultSet rs = DBConnection.execute("SELECT COUNT(*) FROM " + table + " WHERE NAME LIKE ?",
                new Object[] { name });
        rs.next();
        return rs.getInt(1);
    }

    @Test
    public void leasePoolIsCheckedNotKept() throws Exception {
        ControllerClient client = startNA();
        assertPage("SACreateNAResource", "SACreateLeasePool", client.post("/wizards/leasepool", "0", "next", "Next",
                "general_properties.core_name", "w7lp", "leasepool.START_ADDR", "10.7.2.1", "leasepool.END_ADDR",
                "10.7.2.9"));
        // The step moved on, yet no row starting with w7lp was written: the pool is only checked.
        assertEquals(0, count("Leasepool", "w7lp%"));

        // Eighty characters, ten copies of the address, are refused, and the error names the
        // column.
        String error = get(client.post("/wizards/leasepool", "0", "next", "Next", "leasepool.END_ADDR",
                "10.7.2.9".repeat(10)), "error");
        assertTrue(error, error.contains("END_ADDR"));
    }

    @Test
    public void dnsHostsAreCheckedWithTheResourceInOneTransaction() throws Exception {
        ControllerClient client = startNA();
        String[] fields = { "next", "Next", "general_properties.core_name", "w7dns", "general_properties.caption",
                "W7", "leasepool.START_ADDR", "10.7.3.1", "leasepool.END_ADDR", "10.7.3.9", "dnshosts.primary",
                "10.7.3.53", "dnshosts.secondary", "dns.example" };
        JsonObject answer = client.post("/wizards/dnshosts", "0", fields);
        assertPage("Form", null, answer);
        assertEquals("[\"DNS server is not an IP address: dns.example\"]", get(answer, "messages"));

        // The DNS servers refer to the resource, which only the same transaction holds.
        assertPage("SAVirtualServer", "SAAddDnsHosts",
                client.post("/wizards/dnshosts", "0", "next", "Next", "dnshosts.secondary", "2001:db8::53"));
        // After the step passed, neither the resource nor its lease pool remains, so the check
        // wrote nothing lasting.
        assertEquals(0, count("ConnectivityResourceNetworkAccess", "w7dns%"));
        assertEquals(0, count("Leasepool", "w7dns%"));
    }

    @Test
    public void aaaServerStepLeadsToSsoAndKeepsSecuridConfigFile() throws Exception {
        assertPage("SASSOConfig", "SACreateAAAServer", startNA().post("/wizards/aaaserver", "0", "next", "Next",
                "server_type", "radius", "general_properties.wizard_type", "0", "general_properties.config_sso", "true"));

        // The wizard map sits in the session under NAWizard, so after the handler runs the test
        // can read what it stored there.
        HashMap<String, Object> wizard = new HashMap<String, Object>();
        Map<String, Object> session = new HashMap<String, Object>();
        session.put("wizard_type", 0);
        session.put("NAWizard", wizard);
        Map<String, String[]> fields = new HashMap<String, String[]>();
        fields.put("next", new String[] { "Next" });
        fields.put("server_type", new String[] { "securid" });
        fields.put("securid_config_file", new String[] { "sdconf" });
        fields.put("general_properties.wizard_type", new String[] { "0" });
        SACreateAAAServerHandler handler = new SACreateAAAServerHandler();
        handler.setRequest(FakeRequest.create(fields, null, session));
        // Without config_sso set, the step goes on to the lease pool instead of the SSO page.
        assertEquals("SACreateLeasePool", handler.trigger().getName());
        // The SecurID config file name given in the fields is kept in the aaaserver map under
        // securid_config_file_extra.
        assertEquals("sdconf", ((Map) wizard.get("aaaserver")).get("securid_config_file_extra"));
    }

    @Test
    public void virtualServersAreNamedUniquelyAndCheckedNotKept() throws Exception {
        // Columns are name, address, port and IP protocol, where 6 is TCP and 17 is UDP;
        // w7vs_redirect takes the redirect name the wizard would give first.
        Object[][] servers = { { "w7https", "10.7.5.1", 443, 6 }, { "w7http", "10.7.5.1", 80, 6 },
                { "w7vs_redirect", "10.7.5.9", 80, 6 }, { "w7udp", "10.7.5.4", 4433, 17 } };
        for (Object[] vs : servers)
            DBConnection.execute("INSERT INTO VirtualServer (NAME, ADDR, PORT, IP_PROTO) VALUES (?, ?, ?, ?)", vs);
        try {
            ControllerClient client = startNA();
            // HTTPS, redirect (its name taken: w7vs_redirect1) and DTLS servers, none kept.
            assertPage("SAReview", "SAVirtualServer", client.post("/wizards/virtualserver", "0", "next", "Next",
                    "NAME", "w7vs", "vs_address", "10.7.5.3", "vs_create_redirect", "on",
                    "general_properties.wizard_type", "0", "naresource.DTLS", "true", "naresource.DTLS_PORT", "4433"));
            // The one match is the seeded w7vs_redirect, since LIKE 'w7vs%' covers it: none of the
            // three servers the step planned was kept.
            assertEquals(1, count("VirtualServer", "w7vs%"));

            // The DTLS server is UDP: it clashes with w7udp, and only when asked for.
            String error = get(client.post("/wizards/virtualserver", "0", "next", "Next", "NAME", "w7vs2",
                    "vs_address", "10.7.5.4"), "error");
            assertTrue(error, error.contains("'10.7.5.4', 4433, 17"));
            assertPage("SAReview", "SAVirtualServer", client.post("/wizards/virtualserver", "0", "next", "Next",
                    "NAME", "w7vs2", "vs_address", "10.7.5.4", "naresource.DTLS", "false"));

            // The redirect of an existing HTTPS server takes its address, which w7http has on port 80.
            error = get(client.post("/wizards/virtualserver", "0", "next", "Next", "vs_options",
                    "vs_options_use_https", "select_vs_https", "w7https", "vs_create_redirect", "on"), "error");
            assertTrue(error, error.contains("'10.7.5.1', 80, 6"));

            error = get(client.post("/wizards/virtualserver", "0", "next", "Next", "NAME", "w7https", "vs_address",
                    "10.7.5.8"), "error");
            // A name the user gives that already exists is refused, not suffixed like the redirect
            // name.
            assertTrue(error, error.startsWith("Virtual server: ") && error.contains("w7https"));
        } finally {
            for (Object[] vs : servers)
                DBConnection.execute("DELETE FROM VirtualServer WHERE NAME = ?", new Object[] { vs[0] });
        }
    }
}
