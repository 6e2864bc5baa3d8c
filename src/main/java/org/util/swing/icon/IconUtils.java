package org.util.swing.icon;

import javax.swing.ImageIcon;

public class IconUtils {

    /**
     * An icon from the class path, by its resource path.
     */
    public static ImageIcon getIconResource(String resource) {
        return new ImageIcon(IconUtils.class.getClassLoader().getResource(resource));
    }
}
