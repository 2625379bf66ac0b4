/*
 * Tests how FilterUtils.getFilterList parses filter text. A JSON array gives a FilterMap for each
 * object and a FilterList for each nested array, in input order. A single object gives a one-entry
 * list, and any other text gives an empty list.
 */
package com.f5.tmui.util.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class FilterUtilsTest {

    @Test
    public void arrayGivesMapsAndNestedListsInOrder() {
        // The top-level array has three entries: an object, an array holding an object and a
        // further array, and an object. This checks nesting two levels deep.
        List<Filter> list = FilterUtils.getFilterList(
                "[{\"field\":\"name\",\"op\":\"like\",\"value\":\"a%\"},"
                + "[{\"field\":\"port\",\"value\":\"80\"},[{\"field\":\"addr\"}]],"
                + "{\"field\":\"type\",\"gate\":\"or\"}]");
        assertEquals(3, list.size());
        assertFalse(list.get(0).isList());
        assertEquals("like", ((FilterMap) list.get(0)).get(FilterConst.OP));
        assertEquals("a%", ((FilterMap) list.get(0)).get(FilterConst.VALUE));

        FilterList group = (FilterList) list.get(1);
        assertTrue(group.isList());
        assertEquals("80", ((FilterMap) group.get(0)).get(FilterConst.VALUE));
        // group.get(1) is the inner array, so its first entry is read as a map.
        assertEquals("addr", ((FilterMap) ((FilterList) group.get(1)).get(0)).get(FilterConst.FIELD));

        assertEquals("or", ((FilterMap) list.get(2)).get(FilterConst.GATE));
    }

    @Test
    public void singleObjectGivesItsMapAndOtherTextNothing() {
        List<Filter> list = FilterUtils.getFilterList("{\"field\":\"name\",\"value\":\"web\"}");
        assertEquals(1, list.size());
        assertEquals("web", ((FilterMap) list.get(0)).get(FilterConst.VALUE));

        // Text that is not JSON and a null argument both give an empty list, not an exception.
        assertTrue(FilterUtils.getFilterList("name=web").isEmpty());
        assertTrue(FilterUtils.getFilterList("").isEmpty());
        assertTrue(FilterUtils.getFilterList(null).isEmpty());
    }
}
