package com.f5.view.web.pagerenderer;

/**
 * A push button; a label that is a message key is shown localized.
 */
public class Button extends RowElement {
    private String label;

    public Button(String id, String name, String label) {
        this.id = id;
        this.name = name;
        this.label = label;
    }

    public String toHtml() {
        return "<input type=\"button\"" + commonAttributes() + attribute("value", localize(label)) + ">";
    }
}
