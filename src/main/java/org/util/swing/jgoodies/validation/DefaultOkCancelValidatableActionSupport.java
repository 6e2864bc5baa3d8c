/*
 * Wraps the OK action of an OkCancelActionSupport in a ValidatableAction bound to a
 * ValidationResultModel, while the cancel action passes through unwrapped. The three constructors
 * differ only in where the result model comes from.
 */
package org.util.swing.jgoodies.validation;

import com.jgoodies.validation.ValidationResultModel;

import javax.swing.Action;

import org.util.swing.action.ok_cancel.OkCancelActionSupport;

public class DefaultOkCancelValidatableActionSupport implements OkCancelValidatableActionSupport {

	private final OkCancelActionSupport okCancelActionSupport;
	
	/**
	 * Assigned once, by initializeValidatableAction during construction, and returned by
	 * getOkAction.
	 */
	private ValidatableAction validatableAction;	

	public DefaultOkCancelValidatableActionSupport(BeanValidationSupport2 beanValidationSupport, OkCancelActionSupport okActionSupport) {
		this(beanValidationSupport.getValidationResultModel(), okActionSupport);
	}
	
	public DefaultOkCancelValidatableActionSupport(ValidationResultModel validationResultModel, OkCancelActionSupport okCancelActionSupport) {
		this.okCancelActionSupport=okCancelActionSupport;
		initializeValidatableAction(validationResultModel);
	}

	public DefaultOkCancelValidatableActionSupport(ValidationSupport validationSupport, OkCancelActionSupport okActionSupport) {
		this(validationSupport.getValidationResultModel(), okActionSupport);
	}

	/**
	 * Returns a new array on each call, with the wrapped OK action first and the plain cancel
	 * action second.
	 */
	@Override
	public Action[] getActions() {
		 return new Action[]{getOkAction(), getCancelAction()};
	}

	@Override
	public Action getCancelAction() {
		return okCancelActionSupport.getCancelAction();
	}

	@Override
	public Action getOkAction() {
		return validatableAction;
	}	
	
	private void initializeValidatableAction(ValidationResultModel validationResultModel) {
        // The OK action to wrap is read from okCancelActionSupport, so that field must be set
        // before this runs.
        validatableAction = new ValidatableAction(validationResultModel, okCancelActionSupport.getOkAction());
	}
	
}
