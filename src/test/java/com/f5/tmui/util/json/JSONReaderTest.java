package com.f5.tmui.util.json;

import static org.junit.Assert.assertEquals;

import java.io.OutputStream;
import java.net.InetSocketAddress;

import net.sf.json.JSONException;
import net.sf.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class JSONReaderTest {

    private HttpServer server;

    @Before
    public void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The name holds a non-ASCII character, sent as UTF-8 bytes, so the test checks that
            // the reader decodes UTF-8.
            String body = exchange.getRequestURI().getPath().equals("/obj") ? "{\"name\":\"Zoë\",\"n\":2}" : "[1]";
            byte[] bytes = body.getBytes("UTF-8");
            // The length is counted in bytes rather than characters, because the accented letter
            // takes two bytes.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Test
    public void readsAnObjectFromAUrl() throws Exception {
        JSONObject o = JSONReader.fromUrl(url("/obj"));
        assertEquals("Zoë", o.getString("name"));
        assertEquals(2, o.getInt("n"));
    }

    @Test(expected = JSONException.class)
    public void refusesABodyThatIsNoObject() throws Exception {
        // The array body must raise JSONException rather than give an object.
        JSONReader.fromUrl(url("/array"));
    }
}
