/*
 * Searches a container's component tree for the first component of a given class.
 */
package org.util.awt;

import java.awt.Component;
import java.awt.Container;

public class ContainerUtils {

    /**
     * Depth-first, each component before its children. Null when none is of that class.
     */
    public static Component getFirstComponentInContainer(Container container, Class<?> type) {
        // The container itself is never tested, only what it holds.
        for (Component component : container.getComponents()) {
            if (type.isInstance(component)) {
                return component;
            }
            // A matching container is returned before its own children are searched, so a match
            // inside it is never reached.
            if (component instanceof Container) {
                Component found = getFirstComponentInContainer((Container) component, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
