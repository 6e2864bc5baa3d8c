/*
 * Derives fonts that differ from a given font in one attribute.
 */
package org.util.awt;

import java.awt.Font;

public class FontUtils {

    /**
     * deriveFont keeps the family and size and changes only the style.
     */
    public static Font fontToStyle(Font font, int style) {
        return font.deriveFont(style);
    }
}
