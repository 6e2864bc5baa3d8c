/*
 * Checks that WindowUtilities sizes a window to a fraction of screen 0 and centres it, and that it
 * moves a window to given coordinates without changing its size. It also checks that the project's
 * SwingUtilities lists the components inside menu popups, with parents before children, and finds
 * a window ancestor from either a component or a plain Object.
 */
package org.util.swing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.Component;
import java.awt.Rectangle;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;
import org.util.awt.screen.ScreenUtils;

/** Window placement and component lookup. */
class WindowUtilitiesTest {

    @Test
    void sizesCentresAndPlacesWindows() {
        Rectangle screen = ScreenUtils.getScreenBounds(0);
        JFrame frame = new JFrame();
        WindowUtilities.centerWindowOnScreen(frame, 0.5);
        // Example: on a 1920x1080 screen at the origin, 0.5 gives 960x540 at 480,270; both the
        // scaling and the halving truncate to int.
        int width = (int) (screen.width * 0.5), height = (int) (screen.height * 0.5);
        assertEquals(new Rectangle(screen.x + screen.width / 2 - width / 2, screen.y + screen.height / 2 - height / 2,
                width, height), frame.getBounds());
        // Only the location changes; the size set by the earlier call stays.
        WindowUtilities.positionWindowOnScreen(frame, 10, 20);
        assertEquals(new Rectangle(10, 20, width, height), frame.getBounds());
        frame.dispose();
    }

    @Test
    void findsComponentsAndWindowAncestors() {
        JFrame frame = new JFrame();
        JMenu menu = new JMenu("File");
        JMenu sub = new JMenu("Recent");
        JMenuItem item = new JMenuItem("a.txt");
        sub.add(item);
        menu.add(sub);
        JMenuBar menuBar = new JMenuBar();
        menuBar.add(menu);
        JPanel panel = new JPanel();
        frame.getContentPane().add(panel);
        frame.setJMenuBar(menuBar);

        // The menus and the item sit in popup menus, not among the menu bar's direct children, yet
        // the walk reaches them.
        List<Component> all = SwingUtilities.getAllComponents(menuBar);
        // JMenu extends JMenuItem, so both menus pass the type filter along with the item, each
        // parent listed before its child.
        assertEquals(List.of(menu, sub, item), SwingUtilities.getAllComponents(menuBar, JMenuItem.class));
        assertEquals(menu, all.get(0));
        assertSame(frame, SwingUtilities.getWindowAncestor(item));
        assertSame(frame, SwingUtilities.getWindowAncestor((Object) panel));
        // Anything that is not a component gives null instead of an error.
        assertEquals(null, SwingUtilities.getWindowAncestor("no component"));
        frame.dispose();
    }
}
