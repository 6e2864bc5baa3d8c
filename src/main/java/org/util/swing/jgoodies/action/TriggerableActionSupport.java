package org.util.swing.jgoodies.action;

import javax.swing.Action;

import org.util.swing.action.ActionSupport;

/**
 * Supplies the actions that commit and flush a trigger.
 */
public interface TriggerableActionSupport extends ActionSupport {

	public Action getCommitAction();

	public Action getFlushAction();

}
