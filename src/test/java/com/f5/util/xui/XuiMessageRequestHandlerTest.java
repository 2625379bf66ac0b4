/*
 * Checks that the XuiMessage calls taking a request handler write their type, title, text and
 * fadeout onto that handler's request, read back here from the map behind the fake request.
 */
package com.f5.util.xui;

import static org.junit.Assert.assertEquals;

import com.f5.controller.FakeRequest;
import com.f5.controller.handler.RequestHandler;
import com.f5.controller.handler.ResponseHandler;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class XuiMessageRequestHandlerTest {

    @Test
    public void putsTheMessageOnTheRequestOfTheHandler() {
        Map<String, Object> attributes = new HashMap<String, Object>();
        // The handler's trigger is never called; only its request matters here.
        RequestHandler handler = new RequestHandler() {
            public ResponseHandler trigger() {
                return null;
            }
        };
        handler.setRequest(FakeRequest.create(null, attributes, null));

        XuiMessage.error(handler, "common.error.general");
        assertEquals("error", attributes.get(XuiMessage.REQUEST_ATTRIBUTE_MESSAGE_TYPE));
        assertEquals("Error", attributes.get(XuiMessage.REQUEST_ATTRIBUTE_MESSAGE_TITLE));
        assertEquals("An error occurred.", attributes.get(XuiMessage.REQUEST_ATTRIBUTE_MESSAGE_TEXT));
        assertEquals(0, attributes.get(XuiMessage.REQUEST_ATTRIBUTE_MESSAGE_FADEOUT));

        // The success call overwrites the attributes the error call left, with its own default
        // text and a fadeout of 3000.
        XuiMessage.success(handler);
        assertEquals("success", attributes.get(XuiMessage.REQUEST_ATTRIBUTE_MESSAGE_TYPE));
        assertEquals("The changes were saved.", attributes.get(XuiMessage.REQUEST_ATTRIBUTE_MESSAGE_TEXT));
        assertEquals(3000, attributes.get(XuiMessage.REQUEST_ATTRIBUTE_MESSAGE_FADEOUT));
    }
}
