/*
 * Provides a Guava predicate that holds for enabled actions.
 */
package org.util.swing.action;

import com.google.common.base.Predicate;

import javax.swing.Action;

public class ActionUtils {

    public static Predicate<Action> actionEnabled() {
        return Action::isEnabled;
    }
}
