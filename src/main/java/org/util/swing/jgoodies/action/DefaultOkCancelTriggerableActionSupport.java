/*
 * Builds an OK/cancel pair bound to one trigger channel: the OK action is wrapped in a
 * CommitableAction and the cancel action in a FlushableAction, and both share the same Trigger.
 */
package org.util.swing.jgoodies.action;

import com.jgoodies.binding.value.Trigger;
import com.jgoodies.binding.value.ValueModel;

import javax.swing.Action;

import org.util.swing.action.ok_cancel.OkCancelActionSupport;
import org.util.swing.dialog.JOptionPaneAction;

public class DefaultOkCancelTriggerableActionSupport implements OkCancelTriggerableActionSupport {

	private final Action commitAction;

	private final Action flushAction;

	public DefaultOkCancelTriggerableActionSupport(ValueModel triggerChannel) {
		this(triggerChannel, JOptionPaneAction.createOkAction(), JOptionPaneAction.createCancelAction());
	}

	/**
	 * Both public constructors end here. The channel must be a Trigger instance, or the casts
	 * throw ClassCastException.
	 */
	private DefaultOkCancelTriggerableActionSupport(ValueModel triggerChannel, Action okAction, Action cancelAction) {
		this.commitAction = new CommitableAction((Trigger)triggerChannel, okAction);
		this.flushAction =  new FlushableAction((Trigger)triggerChannel, cancelAction);
	}

	public DefaultOkCancelTriggerableActionSupport(ValueModel triggerChannel, OkCancelActionSupport okCancelActionSupport) {
		this(triggerChannel, okCancelActionSupport.getOkAction(), okCancelActionSupport.getCancelAction());
	}

	/**
	 * Returns a new array on each call, with the commit action first and the flush action second.
	 */
	@Override
	public Action[] getActions() {
		return new Action[]{commitAction, flushAction};
    }

	@Override
	public Action getCancelAction() {
		return flushAction;
	}


	/**
	 * OK and commit return the same wrapped instance, as do cancel and flush.
	 */
	@Override
	public Action getOkAction() {
		return commitAction;
	}

	@Override
	public Action getCommitAction() {
		return commitAction;
	}

	@Override
	public Action getFlushAction() {
		return flushAction;
	}

}
