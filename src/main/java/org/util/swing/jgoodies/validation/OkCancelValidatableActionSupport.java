package org.util.swing.jgoodies.validation;

import org.util.swing.action.ok_cancel.OkCancelActionSupport;

/**
 * Marker interface for validatable OK and CANCEL actions.
 */
public interface OkCancelValidatableActionSupport extends OkCancelActionSupport {
	
}
