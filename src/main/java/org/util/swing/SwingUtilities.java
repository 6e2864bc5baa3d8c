/*
 * Collects every component under a container, including the contents of menu popups. It also finds
 * the window that owns a component, following popup menu invokers so that menu items resolve to
 * the window that opened their menu.
 */
package org.util.swing;

import com.google.common.collect.ImmutableList;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.UIManager;

public class SwingUtilities {

    public static void configureButtonFocus() {
        UIManager.put("Button.defaultButtonFollowsFocus", Boolean.TRUE);
    }

    /**
     * Walks depth-first and lists each component before its descendants. A JMenu's popup is not
     * among its children, so it is walked separately. The returned list is immutable.
     */
    public static List<Component> getAllComponents(final Container c) {
        Component[] comps = c.getComponents();
        List<Component> compList = new ArrayList<>();

        for (Component comp : comps) {
            compList.add(comp);

            if (comp instanceof Container)
                compList.addAll(getAllComponents((Container) comp));

            if (comp instanceof JMenu)
                compList.addAll(getAllComponents(((JMenu) comp).getPopupMenu()));
        }

        return ImmutableList.copyOf(compList);
    }

    public static <T> List<T> getAllComponents(Container container, Class<T> type) {
        return getAllComponents(container).stream().filter(type::isInstance).map(type::cast).collect(ImmutableList.toImmutableList());
    }

    public static Window getWindowAncestor(Component component) {
        if (component instanceof Window) {
            return (Window) component;
        } else if (component instanceof JMenuItem && component.getParent() instanceof JPopupMenu) {
            component = ((JPopupMenu) component.getParent()).getInvoker();
            while (component.getParent() instanceof JPopupMenu) {
                component = ((JPopupMenu) component.getParent()).getInvoker();
            }
            return javax.swing.SwingUtilities.getWindowAncestor(component);
        } else {
            return javax.swing.SwingUtilities.getWindowAncestor(component);
        }
    }

    /**
     * Anything that is not a Component, including null, gives null.
     */
    public static Window getWindowAncestor(Object object) {
        if (object instanceof Component) {
            return getWindowAncestor((Component) object);
        } else {
            return null;
        }
    }
}
