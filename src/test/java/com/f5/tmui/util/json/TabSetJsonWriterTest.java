/*
 * Tests the JSON that TabSetJsonWriter.process writes for a tab-set id, parsed back with
 * json-simple. The statistics and profiles sets are checked with the licence flag off and on. With
 * the flag on, elements that name a module are dropped, so counts are compared between the two
 * outputs of the same id. An unknown id must still give the four-key skeleton.
 */
package com.f5.tmui.util.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.junit.Test;

public class TabSetJsonWriterTest {

    /**
     * The boolean passed to process turns the licence pruning on or off.
     */
    private static JSONObject json(String id, boolean licence) {
        return (JSONObject) JSONValue.parse(new TabSetJsonWriter(id).process(licence));
    }

    /**
     * Reads items[i][key][j]; for example item(root, 1, "menu", 0) is the first menu of the second
     * item.
     */
    private static JSONObject item(JSONObject root, int i, String key, int j) {
        return (JSONObject) ((JSONArray) ((JSONObject) ((JSONArray) root.get("items")).get(i)).get(key)).get(j);
    }

    @Test
    public void tabSetFromDataFile() {
        JSONObject root = json("statistics", false);
        assertEquals("Statistics", ((JSONObject) root.get("section")).get("name"));
        assertEquals("/statistics", ((JSONObject) root.get("section")).get("href"));
        assertEquals("Module Statistics", ((JSONObject) root.get("subject")).get("name"));
        assertEquals("/statistics/module", ((JSONObject) root.get("subject")).get("href"));
        assertEquals("Statistics", root.get("nav1head"));
        assertEquals("/statistics", root.get("nav1link"));
        assertEquals("statistics", root.get("name"));
        assertEquals(4, ((JSONArray) root.get("items")).size());
        JSONObject link = item(root, 0, "link", 1);
        assertEquals("Network", link.get("name"));
        assertEquals("/statistics/module/network", link.get("href"));
        // In the first item, the link at index 0 carries class selected and the Network link is at
        // index 1.
        assertEquals("selected", item(root, 0, "link", 0).get("class"));
        JSONObject menu = item(root, 1, "menu", 0);
        assertEquals("Traffic Summary", menu.get("label"));
        JSONObject http = (JSONObject) ((JSONArray) menu.get("menuItem")).get(0);
        assertEquals("HTTP", http.get("name"));
        // label keeps the message key as written, while name holds the shown text.
        assertEquals("common.services.HTTP", http.get("label"));
        assertEquals(3, ((JSONArray) menu.get("menuItem")).size());
        assertEquals("/locallb/profile", item(root, 3, "jump", 0).get("href"));
    }

    @Test
    public void licensedTabSets() {
        // The licence grants no module: elements that name one go; only profiles prunes columns.
        JSONObject stats = json("statistics", true);
        assertEquals(4, ((JSONArray) stats.get("items")).size());
        // The licence keeps two of the three menu items here.
        assertEquals(2, ((JSONArray) item(stats, 1, "menu", 0).get("menuItem")).size());
        // When pruning removes every entry, the menuItem key goes away rather than staying as an
        // empty array.
        assertFalse(item(stats, 2, "menu", 0).containsKey("menuItem"));

        JSONObject profiles = json("profiles", true);
        JSONArray items = (JSONArray) profiles.get("items");
        assertEquals(4, items.size());
        // Here all three menu items survive, because only the columns of profiles are pruned.
        assertEquals(3, ((JSONArray) item(profiles, 0, "menu", 0).get("menuItem")).size());
        assertEquals("Protocol", item(profiles, 1, "menu", 0).get("name"));
        assertEquals(1, ((JSONArray) ((JSONObject) items.get(2)).get("link")).size());
        assertEquals("Statistics", item(profiles, 3, "jump", 0).get("name"));
        // Unlicensed, profiles has five items against four licensed, so one whole item is dropped.
        assertEquals(5, ((JSONArray) json("profiles", false).get("items")).size());
    }

    @Test
    public void unknownIdGivesEmptyForm() {
        for (boolean licence : new boolean[] {false, true}) {
            JSONObject root = json("nope", licence);
            // name, items and the nav1 keys (null) only
            assertEquals(4, root.size());
            // Items is an empty array and nav1link is present with a null value, whether or not
            // the licence flag is set.
            assertEquals(new JSONArray(), root.get("items"));
            assertTrue(root.containsKey("nav1link") && root.get("nav1link") == null);
        }
    }
}
