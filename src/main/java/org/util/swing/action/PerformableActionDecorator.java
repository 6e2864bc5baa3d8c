/*
 * Wraps an action so that performing it reports success. A wrapped PerformableAction's result is
 * passed through. A plain action runs through ActionDecorator.actionPerformed and always counts as
 * performed.
 */
package org.util.swing.action;

import java.awt.event.ActionEvent;

import javax.swing.Action;

public class PerformableActionDecorator extends ActionDecorator implements PerformableAction {

	public PerformableActionDecorator(Action action) {
		super(action);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The success flag is dropped here, since actionPerformed returns void.
		isActionPerformed(e);
	}

	@Override
	public boolean isActionPerformed(ActionEvent e) {
		Action action = getAction();
		if (action instanceof PerformableAction) {
			PerformableAction performableAction = (PerformableAction) action;
			return performableAction.isActionPerformed(e);
		} else {
			super.actionPerformed(e);
			return true;
		}
	}

	public boolean isPerformed(ActionEvent e) {
		return isActionPerformed(e);
	}

}
