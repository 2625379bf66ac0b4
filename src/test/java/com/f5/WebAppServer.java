package com.f5;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.rules.ExternalResource;

/**
 * Runs the web app from src/main/webapp, joined by its web.xml, in an embedded Jetty on a free
 * port of 127.0.0.1, for tests that go through HTTP as a browser would. Used as a JUnit
 * class rule: the server runs while the test class runs.
 */
public class WebAppServer extends ExternalResource {

    private final Server server = new Server();
    private final ServerConnector connector = new ServerConnector(server);

    @Override
    protected void before() throws Exception {
        connector.setHost("127.0.0.1");
        connector.setPort(0);
        server.addConnector(connector);
        WebAppContext context = new WebAppContext("src/main/webapp", "/");
        context.setParentLoaderPriority(true);
        server.setHandler(context);
        server.start();
    }

    @Override
    protected void after() {
        try {
            server.stop();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The base URL of the web app, such as http://127.0.0.1:41234 */
    public String url() {
        return "http://127.0.0.1:" + connector.getLocalPort();
    }
}
