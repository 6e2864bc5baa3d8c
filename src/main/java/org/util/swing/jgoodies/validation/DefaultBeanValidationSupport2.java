package org.util.swing.jgoodies.validation;

import com.jgoodies.common.bean.ObservableBean2;
import com.jgoodies.validation.ValidationResultModel;
import com.jgoodies.validation.Validator;
import com.jgoodies.validation.util.DefaultValidationResultModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Keeps a validation result for a bean and recomputes it on each property change until release()
 * is called.
 */
public final class DefaultBeanValidationSupport2<T extends ObservableBean2> implements BeanValidationSupport2
{

	private final T bean;

	private final Validator<T> validator;

	private final BeanChangeHandler beanChangeHandler = new BeanChangeHandler();

	/**
	 * Describes the underlying model that can be used to support validation.
	 */
	private final ValidationResultModel validationResultModel = new DefaultValidationResultModel();

	/**
	 * Create a helper instance that validates the given bean whenever one of
	 * its properties changes.
	 *
	 * @param bean
	 *          the bean updated by dialogs and validated
	 * @param validator
	 *          the validator applied to the bean
	 */
	public DefaultBeanValidationSupport2(T bean, Validator<T> validator)
	{
		this.bean = bean;
		this.validator = validator;
		initializeValidationSupport();
	}

	/**
	 * Initializes the Bean support.
	 */
	private void initializeValidationSupport()
	{
		bean.addPropertyChangeListener(beanChangeHandler);
		// The initial validation fills the result model before any property change arrives.
		updateValidationResultModel();
	}

	/**
	 * Release all resources held by this instance.
	 */
	@Override
	public void release()
	{
		releaseValidationSupport();
	}

	/**
	 * Releases the Bean support by unregistering the property change handler.
	 */
	private void releaseValidationSupport()
	{
		// Without this call, the bean keeps a reference to the handler and keeps revalidating.
		bean.removePropertyChangeListener(beanChangeHandler);
	}

	/**
	 * Updates the validation result. Called in response to property changes made in
	 * the bean. Fires change events.
	 *
	 * @see #getValidationResultModel()
	 */
	@Override
	public void updateValidationResultModel()
	{
		// Public so callers can revalidate when a change fired no property event.
		validationResultModel.setResult(validator.validate(bean));
	}

	/**
	 * Describes the underlying model that can be used to support validation.
	 *
	 * @return a ValidationResultModel that provides the current validation result and can
	 *         inform registered listeners when that result it changed
	 */
	@Override
	public ValidationResultModel getValidationResultModel()
	{
		return validationResultModel;
	}

	private final class BeanChangeHandler implements PropertyChangeListener
	{

		/**
		 * Updating the validation result.
		 */
		@Override
		public void propertyChange(PropertyChangeEvent evt)
		{
			// Any property change, whatever its name, triggers a full revalidation.
			updateValidationResultModel();

		}

	}

}
