package com.f5.util;

import java.util.ResourceBundle;

/**
 * Localized texts, read from the message bundle com/f5/util/messages.properties.
 */
public class NLSEngine
{
    private static final ResourceBundle bundle = ResourceBundle.getBundle("com.f5.util.messages");

    /**
     * @param key the message key, such as "common.all.Error"
     * @return the text of the key, or null for an unknown or null key
     */
    public static String getString(String key)
    {
        if (key == null || !bundle.containsKey(key))
            return null;
        return bundle.getString(key);
    }
}
