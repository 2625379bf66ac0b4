package com.f5.view.web.pagerenderer;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * A text box, with an optional label after it and a child row element after that.
 */
public class Text extends RowElement {
    private String value;
    private String validator;
    private String validationParam1;
    private String validationParam2;
    private int size;
    private String label;
    private boolean required;
    private boolean displayed = true;
    private RowElement childRowElement;

    public Text(String id, String value) {
        this(id, id, value, null);
    }

    public Text(String id, String value, String validator) {
        this(id, id, value, validator);
    }

    /**
     * @param validator the class name of the validator that checks the value, or null
     */
    public Text(String id, String name, String value, String validator) {
        this.id = id;
        this.name = name;
        this.value = value;
        this.validator = validator;
    }

    /**
     * Sets the box's width in characters; 0 leaves the default width.
     */
    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Sets the label shown after the box, a message key or plain text.
     */
    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * @param required 1 for required, 0 for optional
     */
    public void setRequired(int required) {
        this.required = required != 0;
    }

    public void setDisplayed(boolean displayed) {
        this.displayed = displayed;
    }

    public void setValidationParam1(String validationParam1) {
        this.validationParam1 = validationParam1;
    }

    public void setValidationParam2(String validationParam2) {
        this.validationParam2 = validationParam2;
    }

    /**
     * Sets the element rendered right after this one.
     */
    public void setChildRowElement(RowElement childRowElement) {
        this.childRowElement = childRowElement;
    }

    public String toHtml() {
        return "<input type=\"text\"" + commonAttributes() + attribute("value", value)
               + (size > 0 ? attribute("size", Integer.toString(size)) : "")
               + attribute("validator", validator)
               + attribute("validationParam1", validationParam1)
               + attribute("validationParam2", validationParam2)
               + (required ? " required" : "")
               + (displayed ? "" : " style=\"display: none;\"") + ">"
               + (label == null ? "" : " " + StringEscapeUtils.escapeHtml(localize(label)))
               + (childRowElement == null ? "" : childRowElement.toHtml());
    }
}
