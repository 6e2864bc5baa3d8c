package org.util.html;

import java.awt.Font;

public class CssUtils {

    /**
     * A CSS body rule with the font's family, size and weight.
     */
    public static String getCssBody(Font font) {
        return String.format("body { font-family: %s; font-size: %dpt; font-weight: %s; }",
                font.getFamily(), font.getSize(), font.isBold() ? "bold" : "normal");
    }
}
