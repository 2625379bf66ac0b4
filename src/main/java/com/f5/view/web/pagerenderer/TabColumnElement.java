package com.f5.view.web.pagerenderer;

/**
 * An entry of a tab column.
 */
public class TabColumnElement {
    private String title;
    private String href;
    private String nav1link;
    private String type;
    private String module;

    /**
     * @param type the element's style class, or null
     * @param module the licensed module that the element needs, or null when it needs none
     */
    public TabColumnElement(String title, String href, String nav1link, String type, String module) {
        this.title = title;
        this.href = href;
        this.nav1link = nav1link;
        this.type = type;
        this.module = module;
    }

    /**
     * Returns the title, a message key or plain text.
     */
    public String getTitle() {
        return title;
    }

    public String getHref() {
        return href;
    }

    public String getNav1link() {
        return nav1link;
    }

    public String getType() {
        return type;
    }

    public String getModule() {
        return module;
    }
}
