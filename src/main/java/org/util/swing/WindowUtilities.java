/*
 * Sizes windows as fractions of a screen's bounds, centres them, moves them and sets cursors on
 * the window that holds a component. Screen-based methods take their bounds from
 * ScreenUtils.getScreenBounds, and every overload without a screen argument uses screen 0.
 * Centring reads the window's current width and height, so the ratio overloads resize first and
 * then centre. The cursor overloads resolve a component to its window through the project's
 * SwingUtilities and ignore null windows and non-components.
 */
package org.util.swing;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;

import org.util.awt.screen.ScreenUtils;

public class WindowUtilities {

    public static void centerWindowOnScreen(int screen, Window window) {
        centerWindowOnScreen(window, ScreenUtils.getScreenBounds(screen));
    }

    public static void centerWindowOnScreen(int screen, Window window, double sizeRatio) {
        centerWindowOnScreen(screen, window, sizeRatio, sizeRatio);
    }

    /**
     * Sizing must come before centring, because the centre offset is computed from the window's
     * current size.
     */
    public static void centerWindowOnScreen(int screen, Window window, double widthRatio, double heightRatio) {
        sizeWindowOnScreen(screen, window, widthRatio, heightRatio);
        centerWindowOnScreen(screen, window);
    }

    public static void centerWindowOnScreen(Window window) {
        centerWindowOnScreen(0, window);
    }

    public static void centerWindowOnScreen(Window window, double sizeRatio) {
        centerWindowOnScreen(window, sizeRatio, sizeRatio);
    }

    private static void centerWindowOnScreen(Window window, double widthRatio, double heightRatio) {
        centerWindowOnScreen(0, window, widthRatio, heightRatio);
    }

    /**
     * The window keeps its size; only its position changes.
     */
    private static void centerWindowOnScreen(Window window, Rectangle screenBounds) {
        Rectangle windowBounds = getWindowBounds(window, screenBounds);
        positionWindowOnScreen(window, windowBounds);
    }

    private static Rectangle getWindowBounds(Window window, Rectangle screenBounds) {
        return new Rectangle(getWindowPoint(window, screenBounds), getWindowDimension(window));
    }

    private static Dimension getWindowDimension(Window window) {
        return new Dimension(window.getWidth(), window.getHeight());
    }

    private static Point getWindowPoint(Window window, Rectangle screenBounds) {
        return new Point(getWindowX(window, screenBounds), getWindowY(window, screenBounds));
    }

    /**
     * Uses integer division: on bounds at x 1920 with width 1920, an 800-wide window gets 1920 +
     * 960 - 400 = 2480.
     */
    private static int getWindowX(Window window, Rectangle screenBounds) {
        return screenBounds.x + screenBounds.width / 2 - window.getWidth() / 2;
    }

    private static int getWindowY(Window window, Rectangle screenBounds) {
        return screenBounds.y + screenBounds.height / 2 - window.getHeight() / 2;
    }

    /**
     * x and y are passed to setBounds as given, and the current size is kept.
     */
    public static void positionWindowOnScreen(int screen, Window window, int x, int y) {
        window.setBounds(x, y, window.getWidth(), window.getHeight());
    }

    public static void positionWindowOnScreen(Window window, int x, int y) {
        positionWindowOnScreen(0, window, x, y);
    }

    private static void positionWindowOnScreen(Window window, Rectangle windowBounds) {
        window.setBounds(windowBounds);
    }

    public static void setCursor(Component component, Cursor cursor) {
        if (component != null) {
            // A component that is itself a window is used directly; otherwise its window ancestor
            // is used, which for a menu item in a popup is the window of the top invoker.
            setCursor(component instanceof Window
                    ? (Window) component
                    : SwingUtilities.getWindowAncestor(component),
                    cursor);
        }
    }

    /**
     * The int is a predefined cursor type such as Cursor.WAIT_CURSOR.
     */
    public static void setCursor(Component component, int cursor) {
        setCursor(component, Cursor.getPredefinedCursor(cursor));
    }

    /**
     * Takes event sources typed as Object; anything that is not a Component, including null, is
     * ignored.
     */
    public static void setCursor(Object component, Cursor cursor) {
        if (component instanceof Component) {
            setCursor((Component) component, cursor);
        }
    }

    public static void setCursor(Object component, int cursor) {
        if (component instanceof Component) {
            setCursor((Component) component, cursor);
        }
    }

    public static void setCursor(Window window, Cursor cursor) {
        if (window != null) {
            window.setCursor(cursor);
        }
    }

    public static void setCursor(Window window, int cursor) {
        setCursor(window, Cursor.getPredefinedCursor(cursor));
    }

    public static void sizeWindowOnScreen(int screen, Window window, double sizeRatio) {
        sizeWindowOnScreen(screen, window, sizeRatio, sizeRatio);
    }

    public static void sizeWindowOnScreen(int screen, Window window, double widthRatio, double heightRatio) {
        sizeWindowOnScreen(window, widthRatio, heightRatio, ScreenUtils.getScreenBounds(screen));
    }

    public static void sizeWindowOnScreen(Window window, double sizeRatio) {
        sizeWindowOnScreen(0, window, sizeRatio, sizeRatio);
    }

    public static void sizeWindowOnScreen(Window window, double widthRatio, double heightRatio) {
        sizeWindowOnScreen(0, window, widthRatio, heightRatio);
    }

    private static void sizeWindowOnScreen(Window window, double widthRatio, double heightRatio, Rectangle screenBounds) {
        // Each ratio scales the matching screen dimension and the product is truncated, so 0.5 on
        // 1920x1080 gives 960x540 and 0.3 on a height of 1081 gives 324.
        window.setSize(new Dimension((int) (screenBounds.width * widthRatio), (int) (screenBounds.height * heightRatio)));
    }
}
