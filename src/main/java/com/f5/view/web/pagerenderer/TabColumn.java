package com.f5.view.web.pagerenderer;

/**
 * A column of a tab set: links, a menu or jumps.
 */
public class TabColumn {
    private int columnType;
    private String title;
    private TabColumnElement[] tabColumnElements;

    public TabColumn(int columnType, String title, TabColumnElement[] tabColumnElements) {
        this.columnType = columnType;
        this.title = title;
        this.tabColumnElements = tabColumnElements;
    }

    /**
     * Returns the column type: 1 links, 2 a menu, 3 jumps.
     */
    public int getColumnType() {
        return columnType;
    }

    /**
     * Returns the title, a message key or plain text.
     */
    public String getTitle() {
        return title;
    }

    public TabColumnElement[] getTabColumnElements() {
        return tabColumnElements;
    }
}
