package org.util.awt;

import java.awt.Component;
import java.awt.Dimension;

public class ComponentUtils {

    /**
     * Fixes the width; the preferred height is the one the component asks for at that width, as
     * wrapped text does.
     */
    public static void setFixedWidth(Component component, int width) {
        component.setSize(width, Short.MAX_VALUE);
        Dimension size = new Dimension(width, component.getPreferredSize().height);
        component.setPreferredSize(size);
        component.setMinimumSize(size);
        component.setMaximumSize(new Dimension(width, Integer.MAX_VALUE));
    }
}
