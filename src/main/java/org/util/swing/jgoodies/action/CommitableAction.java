/*
 * Ties an action to a buffer trigger, so values buffered against it are committed before the
 * wrapped action runs.
 */
package org.util.swing.jgoodies.action;

import com.jgoodies.binding.value.Trigger;

import java.awt.event.ActionEvent;

import javax.swing.Action;

import org.util.swing.action.ActionDecorator;

/**
 * Commits the trigger, then runs the wrapped action.
 */
public class CommitableAction extends ActionDecorator {

	private final Trigger trigger;

	public CommitableAction(Trigger trigger, Action action) {
		super(action);
		this.trigger = trigger;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// This must come first; in the reverse order the action would read the old values.
		trigger.triggerCommit();
		super.actionPerformed(e);
	}

}
