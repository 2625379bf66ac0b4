package com.f5.tmui.controller;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * Escaping of text for output.
 */
public class Escape
{
    /**
     * @param text the text, or null
     * @return the text with XML's special characters escaped as entities; null for null
     */
    public static String toXmlText(String text)
    {
        return StringEscapeUtils.escapeXml(text);
    }
}
