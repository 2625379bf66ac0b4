package com.f5.util;

/**
 * A named link of a tab set (its section or subject).
 */
public class TabLink {
    private String name;
    private String link;

    public TabLink(String name, String link) {
        this.name = name;
        this.link = link;
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }
}
