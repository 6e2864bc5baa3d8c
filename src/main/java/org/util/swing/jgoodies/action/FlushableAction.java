/*
 * Ties an action to a buffer trigger, so edits buffered against it are discarded before the
 * wrapped action runs.
 */
package org.util.swing.jgoodies.action;

import com.jgoodies.binding.value.Trigger;

import java.awt.event.ActionEvent;

import javax.swing.Action;

import org.util.swing.action.ActionDecorator;

/**
 * Flushes the trigger, then runs the wrapped action.
 */
public class FlushableAction extends ActionDecorator {

	private final Trigger trigger;

	public FlushableAction(Trigger trigger, Action action) {
		super(action);
		this.trigger = trigger;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// This must come first, so the action sees the reverted values rather than the pending
		// edits.
		trigger.triggerFlush();
		super.actionPerformed(e);
	}

}
