/*
 * Calls each XuiMessage overload on a fake request and checks the four attributes it sets: the
 * type, the title and text looked up from message keys, and the fadeout. Each call replaces what
 * the previous one left, so the checks run in order on one request.
 */
package com.f5.util.xui;

import static org.junit.Assert.assertEquals;

import com.f5.controller.FakeRequest;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.junit.Test;

public class XuiMessageTest {

    /**
     * The fake request stores its attributes in this map.
     */
    private final Map<String, Object> attributes = new HashMap<String, Object>();

    /** A request that keeps only its attributes. */
    private final HttpServletRequest request = FakeRequest.create(null, attributes, null);

    private void assertMessage(String type, String title, String text, int fadeout) {
        assertEquals(type, request.getAttribute(XuiMessage.REQUEST_ATTRIBUTE_MESSAGE_TYPE));
        assertEquals(title, request.getAttribute(XuiMessage.REQUEST_ATTRIBUTE_MESSAGE_TITLE));
        assertEquals(text, request.getAttribute(XuiMessage.REQUEST_ATTRIBUTE_MESSAGE_TEXT));
        assertEquals(fadeout, request.getAttribute(XuiMessage.REQUEST_ATTRIBUTE_MESSAGE_FADEOUT));
    }

    @Test
    public void storesTypeLocalizedTitleAndTextAndFadeout() {
        // Given one key, that key gives the text, and the title falls back to the type's own
        // title.
        XuiMessage.error(request, "common.error.general");
        assertMessage("error", "Error", "An error occurred.", 0);
        // Given two keys, the first is the title and the second the text.
        XuiMessage.error(request, "common.all.Warning", "common.error.NoFormInRequest");
        assertMessage("error", "Warning", "The request holds no form.", 0);
        XuiMessage.warning(request, "common.error.general");
        assertMessage("warning", "Warning", "An error occurred.", 0);
        XuiMessage.warning(request, "common.all.Error", "common.error.general");
        assertMessage("warning", "Error", "An error occurred.", 0);
        XuiMessage.success(request);
        assertMessage("success", "Success", "The changes were saved.", 3000);
        // The fadeout given replaces the default 3000 of success.
        XuiMessage.success(request, "common.all.Error", "common.error.general", 500);
        assertMessage("success", "Error", "An error occurred.", 500);
        XuiMessage.info(request, "common.all.Success", "common.alert.success");
        assertMessage("info", "Success", "The changes were saved.", 0);
        XuiMessage.message(request, "confirm", "common.all.Warning", "common.error.general", 1000);
        assertMessage("confirm", "Warning", "An error occurred.", 1000);
    }

    @Test
    public void textThatIsNoKeyIsStoredAsNull() {
        // A string that is no message key leaves the text null, while the title and fadeout still
        // take their defaults.
        XuiMessage.success(request, "no such key");
        assertMessage("success", "Success", null, 3000);
    }
}
