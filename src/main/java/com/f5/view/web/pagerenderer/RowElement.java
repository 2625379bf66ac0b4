package com.f5.view.web.pagerenderer;

import com.f5.util.NLSEngine;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * An element of a configuration table row: a form control, a text or a piece
 * of markup that renders itself as HTML.
 */
public abstract class RowElement {
    protected String id;
    protected String name;
    /**
     * Event name (e.g. "onChange") to script, in the order they were set.
     */
    private LinkedHashMap javaScript = new LinkedHashMap();
    private boolean disabled;
    private boolean alwaysSubmit;

    /**
     * Sets the script that runs on the event, e.g. "onChange".
     */
    public void setJavaScript(String event, String script) {
        javaScript.put(event, script);
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    /**
     * Sets whether the field is submitted even while it is hidden or disabled.
     */
    public void setAlwaysSubmit(boolean alwaysSubmit) {
        this.alwaysSubmit = alwaysSubmit;
    }

    /**
     * Returns the element's HTML.
     */
    public abstract String toHtml();

    /**
     * The id, name, event script, disabled and always-submit attributes.
     */
    protected String commonAttributes() {
        StringBuffer sb = new StringBuffer();
        sb.append(attribute("id", id)).append(attribute("name", name));
        Iterator it = javaScript.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            sb.append(attribute((String) entry.getKey(), (String) entry.getValue()));
        }
        if (disabled) {
            sb.append(" disabled");
        }
        if (alwaysSubmit) {
            sb.append(" submit=\"always\"");
        }
        return sb.toString();
    }

    /**
     * Returns ' name="value"' with the value escaped, or "" for a null or empty value.
     */
    protected static String attribute(String name, String value) {
        if (value == null || value.length() == 0) {
            return "";
        }
        return " " + name + "=\"" + StringEscapeUtils.escapeHtml(value) + "\"";
    }

    /**
     * Returns the message of a message key, or the text as given when it is
     * no key ("" for null).
     */
    protected static String localize(String text) {
        String message = NLSEngine.getString(text);
        if (message != null) {
            return message;
        }
        return text == null ? "" : text;
    }
}
