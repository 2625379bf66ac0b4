/*
 * Builds a new TabSet for an id from tabsets.json, which is parsed once into a shared static
 * object under the class lock. getTabSet looks the id up, wraps the section and subject objects as
 * links, then turns each column's elements into TabColumnElements and adds one TabColumn per
 * column in file order.
 */
package com.f5.util;

import com.f5.view.web.pagerenderer.TabColumn;
import com.f5.view.web.pagerenderer.TabColumnElement;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

/**
 * Builds tab sets from the data file tabsets.json in the resources.
 */
public class TabFactory {
    /**
     * The leading slash makes getResourceAsStream resolve the name from the classpath root, not
     * from this class's package.
     */
    private static final String DATA_FILE = "/tabsets.json";

    /**
     * Returns a new tab set with the id, or null when the data file has none.
     *
     * @exception IllegalStateException if the data file can't be read
     */
    public static TabSet getTabSet(String id) {
        JSONObject set = (JSONObject) data().get(id);
        if (set == null) {
            return null;
        }
        TabSet tabSet = new TabSet(link((JSONObject) set.get("section")), link((JSONObject) set.get("subject")),
                                   (String) set.get("nav1head"), (String) set.get("nav1link"));
        JSONArray columns = (JSONArray) set.get("columns");
        for (int i = 0; i < columns.size(); i++) {
            JSONObject column = (JSONObject) columns.get(i);
            JSONArray elements = (JSONArray) column.get("elements");
            TabColumnElement[] tabColumnElements = new TabColumnElement[elements.size()];
            for (int j = 0; j < elements.size(); j++) {
                JSONObject e = (JSONObject) elements.get(j);
                tabColumnElements[j] = new TabColumnElement((String) e.get("title"), (String) e.get("href"),
                        (String) e.get("nav1link"), (String) e.get("type"), (String) e.get("module"));
            }
            // The JSON parser reads whole numbers as Long, so the type is read through Number; for
            // example, 2 gives a menu column.
            tabSet.add(new TabColumn(((Number) column.get("type")).intValue(), (String) column.get("title"), tabColumnElements));
        }
        return tabSet;
    }

    /**
     * The data file's contents, read on first use.
     */
    private static JSONObject data;

    private static synchronized JSONObject data() {
        // Only a successful parse sets data, so after a failed read the next call tries again; the
        // lock keeps concurrent first calls from parsing twice.
        if (data == null) {
            try (Reader in = new InputStreamReader(TabFactory.class.getResourceAsStream(DATA_FILE), StandardCharsets.UTF_8)) {
                data = (JSONObject) new JSONParser().parse(in);
            } catch (Exception e) {
                throw new IllegalStateException("Cannot read " + DATA_FILE, e);
            }
        }
        return data;
    }

    /**
     * An absent section or subject object gives a null link, which TabSet accepts.
     */
    private static TabLink link(JSONObject o) {
        return o == null ? null : new TabLink((String) o.get("name"), (String) o.get("link"));
    }
}
