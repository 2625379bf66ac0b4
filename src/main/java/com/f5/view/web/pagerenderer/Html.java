package com.f5.view.web.pagerenderer;

/**
 * Markup written into the row as given.
 */
public class Html extends RowElement {
    private String markup;

    public Html(String markup) {
        this.markup = markup;
    }

    public String toHtml() {
        return markup;
    }
}
