package org.util.i18n;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * The texts of the util code, read from the English bundle org/util/i18n/UtilLocale.properties.
 */
public class UtilLocale {

    private static final ResourceBundle bundle = ResourceBundle.getBundle("org.util.i18n.UtilLocale", Locale.ENGLISH);

    public static String getUtilString(String key) {
        return bundle.getString(key);
    }

    /**
     * Ends the text with ':', for a label that precedes a list.
     */
    public static String getUtilSemicolonString(String text) {
        return text + ":";
    }

    /**
     * Ends the text with '?'.
     */
    public static String getUtilQuestionString(String text) {
        return text + "?";
    }
}
