/*
 * Tests the web services over HTTP against the whole web app, which the WebAppServer class rule
 * runs for all tests in the class. call returns the status and body. It reads the error stream for
 * codes of 400 and up, because HttpURLConnection's getInputStream throws on those.
 */
package com.f5.tmui.web.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.f5.WebAppServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.ClassRule;
import org.junit.Test;

/** The web services, run in the web app through web.xml */
public class WebServiceServletTest {

	/**
	 * A ClassRule field must be public and static, and the server starts once before the first
	 * test and stops after the last.
	 */
	@ClassRule
	public static final WebAppServer server = new WebAppServer();

	/** Sends the request and returns the status code and the body */
	private static Object[] call(String method, String path, String body) throws Exception {
		HttpURLConnection c = (HttpURLConnection)new URL(server.url() + path).openConnection();
		c.setRequestMethod(method);
		if( body != null ) {
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "application/json");
			try( OutputStream out = c.getOutputStream() ) {
				out.write(body.getBytes(StandardCharsets.UTF_8));
			}
		}
		int code = c.getResponseCode();
		try( InputStream in = (code < 400 ? c.getInputStream() : c.getErrorStream()) ) {
			// The status is boxed as an Integer, so callers compare it with assertEquals against
			// an int.
			return new Object[] { code, new String(in.readAllBytes(), StandardCharsets.UTF_8) };
		}
	}

	private static JsonObject getJson(String path) throws Exception {
		Object[] result = call("GET", path, null);
		assertEquals(200, result[0]);
		return JsonParser.parseString((String)result[1]).getAsJsonObject();
	}

	@Test
	public void getEnum() throws Exception {
		// The enum lookup gives entry_map, from each entry name to its number. Adding entry gives
		// that one pair, and an unknown entry or enum name gives an empty object with status 200.
		String path = "/service/resource/enum?name=McpVirtualTypeT";
		assertEquals(JsonParser.parseString("{\"entry_map\":{\"POOL_BASED\":0,\"IP_FORWARDING\":1,"
				+ "\"L2_FORWARDING\":2,\"REJECT\":3}}"), getJson(path));
		assertEquals(JsonParser.parseString("{\"entry\":\"REJECT\",\"value\":3}"), getJson(path + "&entry=REJECT"));
		assertEquals(new JsonObject(), getJson(path + "&entry=NOTHING"));
		assertEquals(new JsonObject(), getJson("/service/resource/enum?name=Nothing"));
	}

	@Test
	public void errors() throws Exception {
		// Unknown paths, at either level, give 404 with a JSON message.
		for( String path : new String[] { "/service/nothing", "/service/resource/nothing" } ) {
			Object[] result = call("GET", path, null);
			assertEquals(404, result[0]);
			assertTrue(JsonParser.parseString((String)result[1]).getAsJsonObject().has("message"));
		}
		// A body that is not JSON gives 500 and an empty object.
		Object[] result = call("POST", "/service/resource/enum", "not json");
		assertEquals(500, result[0]);
		assertEquals("{}", result[1]);
	}

	@Test
	public void saveAndRemove() throws Exception {
		String body = "{\"entry\":\"REJECT\",\"value\":3}";
		// POST, PUT and DELETE are checked by status only, not by what they store.
		assertEquals(200, call("POST", "/service/resource/enum", body)[0]);
		assertEquals(200, call("PUT", "/service/resource/enum", body)[0]);
		assertEquals(200, call("DELETE", "/service/resource/enum?name=McpVirtualTypeT", null)[0]);
	}

}
