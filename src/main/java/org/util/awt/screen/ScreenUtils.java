package org.util.awt.screen;

import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Window;

public class ScreenUtils {

    /**
     * The bounds of the screen device with that index.
     */
    public static Rectangle getScreenBounds(int screen) {
        return GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices()[screen]
                .getDefaultConfiguration().getBounds();
    }

    /**
     * Moves the window, and shrinks it where it is larger, so that it lies inside its screen.
     */
    public static void setWindowToScreen(Window window) {
        Rectangle screen = window.getGraphicsConfiguration().getBounds();
        Rectangle bounds = window.getBounds();
        bounds.width = Math.min(bounds.width, screen.width);
        bounds.height = Math.min(bounds.height, screen.height);
        bounds.x = Math.max(screen.x, Math.min(bounds.x, screen.x + screen.width - bounds.width));
        bounds.y = Math.max(screen.y, Math.min(bounds.y, screen.y + screen.height - bounds.height));
        window.setBounds(bounds);
    }
}
