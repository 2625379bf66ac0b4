package com.f5.view.web.pagerenderer;

/**
 * A destination control: an address field (and its companions) whose field
 * names are made from the control's name.
 */
public class Destination {
    private String name;

    public Destination(String name) {
        this.name = name;
    }

    /**
     * Returns the address field's name, e.g. "vs_address" for "vs".
     */
    public String getAddressFieldName() {
        return name + "_address";
    }
}
