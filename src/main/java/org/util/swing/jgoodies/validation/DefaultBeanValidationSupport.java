package org.util.swing.jgoodies.validation;

import com.jgoodies.common.bean.ObservableBean2;
import com.jgoodies.validation.ValidationResultModel;
import com.jgoodies.validation.Validator;
import com.jgoodies.validation.util.DefaultValidationResultModel;

import java.beans.PropertyChangeEvent;

import javax.swing.Action;

import org.util.jgoodies.common.bean.ObservableBean2ChangeSupport;
import org.util.swing.action.ActionSupport;
import org.util.swing.action.DefaultActionSupport;

/**
 * Revalidates the bean on every change and wraps the given actions so they depend on the current
 * validation result.
 */
public final class DefaultBeanValidationSupport<T extends ObservableBean2> implements BeanValidationSupport, ActionSupport {
	/**
	 * Create a helper instance that validates the given bean whenever it
	 * changes and wraps the given actions in validatable actions.
	 *
	 * @param bean the bean updated by dialogs and validated
	 * @param validator the validator applied to the bean
	 * @param actionSupport provides the actions to be wrapped
	 */
	public DefaultBeanValidationSupport(T bean, Validator<T> validator, ActionSupport actionSupport) {
		this.bean = bean;
		this.validator = validator;
		// validationResultModel is already set here, because field initializers run before the
		// constructor body even when declared further down.
		this.actionSupport=new DefaultActionSupport(createValidationActions(actionSupport.getActions()));
		// Starts listening to the bean in the constructor, so release() must be called to detach
		// it.
		this.changeSupport = new ObservableBean2ChangeSupport(bean) {
			@Override
			public void beanChange(PropertyChangeEvent evt) {
				updateValidationResult();
			}			
		};
		// Validates once up front, so the result model reflects the bean before any change
		// arrives.
		updateValidationResult();
	}

	private final ActionSupport actionSupport;
	
	private Action[] createValidationActions(Action[] actions) {
		return ValidatableAction.createOkValidatableCancelActions(validationResultModel, actions);
	}

	/**
	 * The bean updated by dialogs and validated.
	 */
	private final T bean;

	/**
	 * The validator applied to the bean.
	 */
	private final Validator<T> validator;

	/**
	 * Describes the underlying model that can be used to support validation.
	 */
	private final ValidationResultModel validationResultModel = new DefaultValidationResultModel();
	
	private final ObservableBean2ChangeSupport changeSupport;

	@Override
	public Action[] getActions() {
		return actionSupport.getActions();
	}
	
	/**
	 * Release all resources held by this instance.
	 */
	public void release() {
		changeSupport.release();
	}

	/**
	 * Updates the validation result. Called in response to property changes made in
	 * the bean. Fires change events.
	 *
	 * @see #getValidationResultModel()
	 */
	private void updateValidationResult() {
		validationResultModel.setResult(validator.validate(bean));
	}

	/**
	 * Describes the underlying model that can be used to support validation.
	 *
	 * @return a ValidationResultModel that provides the current validation result
	 * and can inform registered listeners when that result it changed
	 */
	@Override
	public ValidationResultModel getValidationResultModel() {
		return validationResultModel;
	}
}
