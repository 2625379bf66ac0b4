package com.f5.view.web.pagerenderer;

import java.util.ArrayList;

/**
 * A row of a configuration table. Each element added with addElement opens a
 * cell of its own; chained elements follow the element before them in its cell.
 */
public class ConfigurationTableRow {
    /**
     * The cells in order, each a list of its row elements in order.
     */
    private ArrayList cells = new ArrayList();

    public void addElement(RowElement element) {
        ArrayList cell = new ArrayList();
        cell.add(element);
        cells.add(cell);
    }

    /**
     * Adds the element to the last cell, or to a new cell when the row has none.
     */
    public void addChainedRowElement(RowElement element) {
        if (cells.isEmpty()) {
            addElement(element);
        } else {
            ((ArrayList) cells.get(cells.size() - 1)).add(element);
        }
    }

    /**
     * Returns the row's HTML: a table row with a cell for each element added
     * with addElement, its elements in the order they were added.
     */
    public String toHtml() {
        StringBuffer sb = new StringBuffer("<tr>");
        for (int i = 0; i < cells.size(); i++) {
            ArrayList cell = (ArrayList) cells.get(i);
            sb.append("<td>");
            for (int j = 0; j < cell.size(); j++) {
                sb.append(((RowElement) cell.get(j)).toHtml());
            }
            sb.append("</td>");
        }
        return sb.append("</tr>").toString();
    }
}
