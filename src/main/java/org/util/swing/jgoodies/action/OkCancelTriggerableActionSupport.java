/*
 * Joins trigger-bound actions with the OK/cancel accessors in one type.
 */
package org.util.swing.jgoodies.action;

import org.util.swing.action.ok_cancel.OkCancelActionSupport;

public interface OkCancelTriggerableActionSupport extends TriggerableActionSupport, OkCancelActionSupport {

}
