/*
 * Validates the value of a ValueModel whenever that value is replaced and exposes the outcome
 * through a result model. A listener is added in the constructor, and validation runs once there
 * so the result is filled from the start. Unlike ObservableModelValidationSupport, changes inside
 * the held object are not observed; only replacing the whole value triggers a run.
 */
package org.util.swing.jgoodies.validation;

import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.ValidationResultModel;
import com.jgoodies.validation.Validator;
import com.jgoodies.validation.util.DefaultValidationResultModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.util.jgoodies.binding.value.ValueModelUtils;

public class ValueModelValidationSupport<T> implements ValidationSupport {
	
	/**
	 * Created once and reused; each validation replaces its result, so views bound to this model
	 * keep their binding.
	 */
	private final ValidationResultModel validationResultModel = new DefaultValidationResultModel();
	private final PropertyChangeListener valueChangeHandler = new ValueChangeHandler();	
	private final ValueModel valueModel;
	private final Validator<T> validator;
	private final Class<T> classType;

	public ValueModelValidationSupport(final ValueModel valueModel, final Validator<T> validator, final Class<T> classType) {
		this.valueModel = valueModel;
		this.validator = validator;
		this.classType = classType;
		initializeHandler();
		// Initial run so the result model matches the current value before any change event.
		updateValidationResultModel();
	}
	
	private void initializeHandler() {
		valueModel.addValueChangeListener(valueChangeHandler);
	}

	@Override
	public void release() {
		releaseHandler();
	}
	
	private void releaseHandler() {
		// After this call, value changes no longer update the result, though
		// updateValidationResultModel can still be called directly.
		valueModel.removeValueChangeListener(valueChangeHandler);
	}

	public void updateValidationResultModel() {
		// The value is read as T via the class token, validated, and the result stored, replacing
		// the previous one.
		final T validationTarget = ValueModelUtils.getModelValue(valueModel, classType);
		final ValidationResult validationResult = validator.validate(validationTarget);
		validationResultModel.setResult(validationResult);
	}
	
	@Override
	public ValidationResultModel getValidationResultModel() {
		return validationResultModel;
	}
	
	private final class ValueChangeHandler implements PropertyChangeListener {

		@Override
		public void propertyChange(PropertyChangeEvent evt) {
			// Any value-change event triggers a re-run using the model's current value.
			updateValidationResultModel();
		}
		
	}

}
