/*
 * Sorts lists of one-value rows, in both directions, with comparators that read a column through a
 * getter given by class and method name, and checks the order of the values. Boolean, integer,
 * long and case-insensitive text columns are covered, then an address column that mixes IPv4, IPv6
 * and plain text.
 */
package com.f5.util.comparators;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class ComparatorsTest {

    /** A table row whose column getters read one value. */
    public static class Row {
        /**
         * Each getter casts this one value, so a comparator must be paired with the getter for the
         * value's type, or the cast throws.
         */
        final Object v;
        public Row(Object v) { this.v = v; }
        public Boolean getBool() { return (Boolean) v; }
        public Integer getInt() { return (Integer) v; }
        public Long getLong() { return (Long) v; }
        public String getStr() { return (String) v; }
    }

    /**
     * Wraps the values in rows, sets the direction on the comparator itself (each call sets it
     * anew), sorts, and unwraps the values in their new order.
     */
    private static List<Object> sort(F5Comparator c, boolean ascending, Object... values) {
        List<Row> rows = new ArrayList<Row>();
        for (Object v : values)
            rows.add(new Row(v));
        c.setAscending(ascending);
        Collections.sort(rows, c);
        List<Object> sorted = new ArrayList<Object>();
        for (Row r : rows)
            sorted.add(r.v);
        return sorted;
    }

    @Test
    public void sortsBooleanNumberAndTextColumnsBothWays() {
        BooleanComparator b = new BooleanComparator(Row.class, "getBool");
        assertEquals(Arrays.asList(false, true, true), sort(b, true, true, false, true));
        assertEquals(Arrays.asList(true, true, false), sort(b, false, true, false, true));

        IntegerComparator i = new IntegerComparator(Row.class, "getInt");
        assertEquals(Arrays.asList(-1, 3, 20), sort(i, true, 3, -1, 20));
        assertEquals(Arrays.asList(20, 3, -1), sort(i, false, 3, -1, 20));

        LongComparator l = new LongComparator(Row.class, "getLong");
        // 5000000000 is above the int range, so the column needs the long comparator.
        assertEquals(Arrays.asList(-7L, 2L, 5000000000L), sort(l, true, 5000000000L, -7L, 2L));
        assertEquals(Arrays.asList(5000000000L, 2L, -7L), sort(l, false, 5000000000L, -7L, 2L));

        StringNoCaseComparator s = new StringNoCaseComparator(Row.class, "getStr");
        // Case is ignored: by code point, Gamma would come before beta.
        assertEquals(Arrays.asList("Alpha", "beta", "Gamma"), sort(s, true, "beta", "Gamma", "Alpha"));
        assertEquals(Arrays.asList("Gamma", "beta", "Alpha"), sort(s, false, "beta", "Gamma", "Alpha"));
    }

    @Test
    public void sortsAddressesByFamilyThenNumericBytes() {
        IPAddressComparator c = new IPAddressComparator(Row.class, "getStr");
        // 10.0.0.10 after 10.0.0.2 and 192.x after 10.x: bytes compared as unsigned numbers.
        List<Object> asc = Arrays.asList((Object) "10.0.0.2", "10.0.0.10", "192.168.0.1",
                "::1", "2001:db8::1", "Alpha", "zeta", "");
        assertEquals(asc, sort(c, true, "zeta", "2001:db8::1", "", "192.168.0.1", "::1",
                "10.0.0.10", "Alpha", "10.0.0.2"));
        // Descending is the exact reverse of ascending, the non-address strings included.
        List<Object> desc = new ArrayList<Object>(asc);
        Collections.reverse(desc);
        assertEquals(desc, sort(c, false, "10.0.0.10", "::1", "Alpha", "", "192.168.0.1",
                "zeta", "10.0.0.2", "2001:db8::1"));
    }
}
