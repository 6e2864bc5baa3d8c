/*
 * Holds the action array given at construction and returns that same array from getActions,
 * without copying it.
 */
package org.util.swing.action;

import javax.swing.Action;

public class DefaultActionSupport implements ActionSupport {

	private final Action[] actions;

	public DefaultActionSupport(Action[] actions) {
		this.actions = actions;
	}

	@Override
	public Action[] getActions() {
		return actions;
	}
}
