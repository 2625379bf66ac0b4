package com.f5.view.web.pagerenderer;

/**
 * A hidden field.
 */
public class Hidden extends RowElement {
    private String value;
    private String validation;

    public Hidden(String id, String name, String value) {
        this.id = id;
        this.name = name;
        this.value = value;
    }

    /**
     * @param validation the class name of the validator that checks the value, or null
     */
    public void setValidation(String validation) {
        this.validation = validation;
    }

    public String toHtml() {
        return "<input type=\"hidden\"" + commonAttributes() + attribute("value", value)
               + attribute("validator", validation) + ">";
    }
}
