package com.f5.view.web.pagerenderer;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * Read-only text: a message key is shown localized, other text as given.
 */
public class Data extends RowElement {
    private String text;

    public Data(String text) {
        this.text = text;
    }

    public String toHtml() {
        return StringEscapeUtils.escapeHtml(localize(text));
    }
}
