/*
 * Something that offers a set of Swing actions as an array.
 */
package org.util.swing.action;

import javax.swing.Action;

public interface ActionSupport {

    Action[] getActions();
}
