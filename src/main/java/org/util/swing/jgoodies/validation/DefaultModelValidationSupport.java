package org.util.swing.jgoodies.validation;

import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.validation.ValidationResultModel;
import com.jgoodies.validation.Validator;
import com.jgoodies.validation.util.DefaultValidationResultModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.util.jgoodies.binding.value.ValueModelUtils;

/**
 * Validates the value of a ValueModel instead of a bean, each time that value changes.
 */
public final class DefaultModelValidationSupport<T> implements BeanValidationSupport2 {

	private final ValueModel subjectModel;

	private final Validator<T> validator;

	private final Class<T> classType;
	
	private final PropertyChangeListener modelChangeHandler = new ModelChangeHandler();

	/**
	 * Describes the underlying model that can be used to support validation.
	 */
	private final ValidationResultModel validationResultModel = new DefaultValidationResultModel();

	/**
	 * Create a helper instance that validates the value of the given model
	 * whenever it changes.
	 *
	 * @param subjectModel
	 *          the model whose value is validated
	 * @param validator
	 *          the validator applied to the model value
	 * @param classType
	 *          the type of the model value
	 */
	public DefaultModelValidationSupport(ValueModel subjectModel, Validator<T> validator, Class<T> classType)
	{
		this.subjectModel = subjectModel;
		this.validator = validator;
		this.classType=classType;
		initializeValidationSupport();
	}

	/**
	 * Initializes the model support.
	 */
	private void initializeValidationSupport()
	{
		subjectModel.addValueChangeListener(modelChangeHandler);
		// Validation runs once at construction, so a result exists before the first value change.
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
	 * Releases the model support by unregistering the value change handler.
	 */
	private void releaseValidationSupport()
	{
		// Until this runs, the subject model holds the handler and keeps revalidating.
		subjectModel.removeValueChangeListener(modelChangeHandler);
	}

	/**
	 * Updates the validation result. Called in response to value changes of
	 * the subject model. Fires change events.
	 *
	 * @see #getValidationResultModel()
	 */
	@Override
	public void updateValidationResultModel()
	{
		// The value is read through ValueModelUtils.getModelValue with classType.
		validationResultModel.setResult(validator.validate(ValueModelUtils.getModelValue(subjectModel, classType)));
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

	private final class ModelChangeHandler implements PropertyChangeListener
	{

		/**
		 * Updating the validation result.
		 */
		@Override
		public void propertyChange(PropertyChangeEvent evt)
		{
			// Any value change triggers a full revalidation.
			updateValidationResultModel();

		}

	}

}
