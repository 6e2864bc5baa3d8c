/*
 * Decorator that runs a list of queued actions in order and then the wrapped action. It starts
 * enabled if any queued action passes ActionUtils.actionEnabled. A listener on each queued action
 * re-enables the queue when one becomes enabled, and nothing here disables it again. release must
 * be called to remove those listeners.
 */
package org.util.swing.action;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import javax.swing.Action;

import org.util.swing.jgoodies.validation.ValidatableAction;

public class ActionQueue extends PerformableActionDecorator implements PerformableAction {

	private class ActionChangeHandler implements PropertyChangeListener {

		@Override
		public void propertyChange(PropertyChangeEvent evt) {
			propertyChange(evt.getPropertyName(), evt.getNewValue());
		}

		private void propertyChange(String propertyName, Object object) {
			// Only a change of enabled to true is acted on.
			if (propertyName != null && propertyName.equals("enabled") && object.equals(Boolean.TRUE)) {
				setEnabled(true);
			}
		}
	}

	private final List<Action> actions;

	private final ActionChangeHandler actionChangeHandler = new ActionChangeHandler();

	public ActionQueue(Action action, Action... actions) {
		super(action);
		this.actions = ImmutableList.copyOf(actions);
		initialize();
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		isActionPerformed(e);
	}

	private void initialize() {
		actions.forEach(action -> action.addPropertyChangeListener(actionChangeHandler));
		setEnabled(Iterables.any(actions, ActionUtils.actionEnabled()));
	}

	@Override
	public boolean isActionPerformed(ActionEvent e) {
		// Disabled queued actions are skipped. A performable one returning false, or a validatable
		// one left invalid after running, stops the queue before the wrapped action and returns
		// false.
		for (Action action : actions) {
			if (action.isEnabled()) {
				if (action instanceof PerformableAction) {
					PerformableAction performableAction = (PerformableAction)action;
					boolean performed = performableAction.isActionPerformed(e);

					if (!performed) {
						return false;
					}
				}
				else {
					action.actionPerformed(e);
				}

				if (action instanceof ValidatableAction && !((ValidatableAction)action).isValid()) {
					return false;
				}
			}
		}

		// Reached only when no queued action stopped the run.
		return super.isActionPerformed(e);
	}

	@Override
	public boolean isPerformed(ActionEvent e) {
		return isActionPerformed(e);
	}

	@Override
	public void release() {
		actions.forEach(action -> action.removePropertyChangeListener(actionChangeHandler));
		super.release();
	}
}
