package com.f5.controller;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Posts forms to the controller of a running web app, keeping one session across the posts.
 */
public class ControllerClient {

    private final String url;
    private String cookie;

    public ControllerClient(String url) {
        this.url = url;
    }

    /**
     * Posts the fields (name, value, name, value...) to /controller + path, with the role in the
     * REMOTEROLE header unless null.
     *
     * @return the JSON answer
     */
    public JsonObject post(String path, String role, String... fields) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url + "/controller" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        if (cookie != null)
            c.setRequestProperty("Cookie", cookie);
        if (role != null)
            c.setRequestProperty("REMOTEROLE", role);
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2)
            body.append(i == 0 ? "" : "&").append(URLEncoder.encode(fields[i], "UTF-8")).append('=')
                    .append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        String setCookie = c.getHeaderField("Set-Cookie");
        if (setCookie != null)
            cookie = setCookie.split(";")[0];
        return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }

    /** @return the member of the answer as text, or null when absent */
    public static String get(JsonObject answer, String name) {
        JsonElement e = answer.get(name);
        return e == null ? null : e.isJsonArray() ? e.toString() : e.getAsString();
    }
}
