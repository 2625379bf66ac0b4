package com.f5.view.web.pagerenderer;

import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * A drop-down or list box. Option labels that are message keys are shown localized.
 */
public class Select extends RowElement {
    private int size;
    private StringBuffer options = new StringBuffer();

    public Select(String id) {
        this(id, id);
    }

    public Select(String id, String name) {
        this(id, name, 0);
    }

    /**
     * @param size the number of visible rows; 0 gives a drop-down
     */
    public Select(String id, String name, int size) {
        this.id = id;
        this.name = name;
        this.size = size;
    }

    public void addOption(String value, String label, boolean selected) {
        options.append("<option value=\"").append(StringEscapeUtils.escapeHtml(value)).append("\"")
               .append(selected ? " selected" : "").append(">")
               .append(StringEscapeUtils.escapeHtml(localize(label))).append("</option>");
    }

    /**
     * Adds an unselected option for each value, the value as its label.
     */
    public void addOptions(List values) {
        Iterator it = values.iterator();
        while (it.hasNext()) {
            String value = String.valueOf(it.next());
            addOption(value, value, false);
        }
    }

    public String toHtml() {
        return "<select" + commonAttributes() + (size > 0 ? attribute("size", Integer.toString(size)) : "") + ">"
               + options + "</select>";
    }
}
