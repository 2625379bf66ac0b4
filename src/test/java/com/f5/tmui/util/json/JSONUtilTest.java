/*
 * Tests the fixed JSON strings that JSONUtil builds for success and failure results.
 */
package com.f5.tmui.util.json;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class JSONUtilTest {

    @Test
    public void writesResultStrings() {
        // Quotes in the reason come out escaped, and a request id, when given, follows the reason
        // as requestId.
        assertEquals("{\"result\":\"failure\",\"reason\":\"No \\\"pool\\\"\"}",
                JSONUtil.getErrorJSONString("No \"pool\""));
        assertEquals("{\"result\":\"failure\",\"reason\":\"bad\",\"requestId\":\"r7\"}",
                JSONUtil.getErrorJSONString("bad", "r7"));
        assertEquals("{\"result\":\"success\"}", JSONUtil.getSuccessJSONString());
    }
}
