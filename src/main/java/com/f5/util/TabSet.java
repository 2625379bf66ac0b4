package com.f5.util;

import java.util.ArrayList;

/**
 * A navigation tab set: its columns in order (TabColumns), with the section
 * and subject links and the first-level navigation heading and link.
 */
public class TabSet extends ArrayList {
    private TabLink section;
    private TabLink subject;
    private String nav1head;
    private String nav1link;

    /**
     * @param section the section link, or null
     * @param subject the subject link, or null
     */
    public TabSet(TabLink section, TabLink subject, String nav1head, String nav1link) {
        this.section = section;
        this.subject = subject;
        this.nav1head = nav1head;
        this.nav1link = nav1link;
    }

    public TabLink getSection() {
        return section;
    }

    public TabLink getSubject() {
        return subject;
    }

    public String getNav1head() {
        return nav1head;
    }

    public String getNav1link() {
        return nav1link;
    }
}
