/*
 * Keeps a validation result current for the bean held in a ValueModel. It re-validates when the
 * model's value is replaced and when the held bean fires any property change. The constructor
 * attaches one listener to the ValueModel and another to its current value, then runs a first
 * validation. Each value swap moves the bean listener from the old value to the new one. release()
 * detaches both listeners, taking the bean listener off whatever value the model holds at that
 * moment.
 */
package org.util.swing.jgoodies.validation;

import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.common.bean.ObservableBean;
import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.ValidationResultModel;
import com.jgoodies.validation.Validator;
import com.jgoodies.validation.util.DefaultValidationResultModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.util.jgoodies.binding.value.ValueModelUtils;

public class ObservableModelValidationSupport<T extends ObservableBean> implements ValidationSupport {
	
	/**
	 * A single result model, handed out by getValidationResultModel, whose result is replaced on
	 * every run, so listeners registered on it stay attached across validations.
	 */
	private final ValidationResultModel validationResultModel = new DefaultValidationResultModel();
	private final PropertyChangeListener valueChangeHandler = new ValueChangeHandler();	
	/**
	 * One shared listener instance, so removal by identity reaches the same object that was added
	 * to each bean.
	 */
	private final PropertyChangeListener beanChangeHandler = new BeanChangeHandler();
	private final ValueModel valueModel;
	private final Validator<T> validator;
	private final Class<T> classType;

	public ObservableModelValidationSupport(final ValueModel valueModel, final Validator<T> validator, final Class<T> classType) {
		this.valueModel = valueModel;
		this.validator = validator;
		this.classType = classType;
		initializeHandlers();
		// Fills the result model for the current value before any change event arrives.
		updateValidationResultModel();
	}
	
	private void addBeanChangeHandler(final Object object) {
		// Null values and values that are not an ObservableBean are skipped; such values are
		// re-validated only when the ValueModel itself changes.
		if (object != null && object instanceof ObservableBean) {
			final ObservableBean observableBean = (ObservableBean) object;
			observableBean.addPropertyChangeListener(beanChangeHandler);			
		}
	}
	
	private void initializeHandlers() {
		valueModel.addValueChangeListener(valueChangeHandler);
		addBeanChangeHandler(valueModel.getValue());
	}

	@Override
	public void release() {
		releaseHandlers();
	}
	
	private void releaseHandlers() {
		valueModel.removeValueChangeListener(valueChangeHandler);
		// This is the value the bean listener is attached to, because ValueChangeHandler moves the
		// listener on every value change.
		removeBeanChangeHandler(valueModel.getValue());
	}
	
	private void removeBeanChangeHandler(final Object object) {
		if (object != null && object instanceof ObservableBean) {
			final ObservableBean observableBean = (ObservableBean) object;
			observableBean.removePropertyChangeListener(beanChangeHandler);			
		}
	}
	
	public void updateValidationResultModel() {
		// The current value is read as T using the class token and handed to the validator. The
		// outcome overwrites the previous result in the shared model.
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
			// The listener comes off the old bean before going onto the new one, so only the
			// currently held bean can trigger validation; the new value is then validated
			// immediately.
			removeBeanChangeHandler(evt.getOldValue());
			addBeanChangeHandler(evt.getNewValue());
			updateValidationResultModel();
		}
		
	}
	
	private final class BeanChangeHandler implements PropertyChangeListener {

		@Override
		public void propertyChange(PropertyChangeEvent evt) {
			// Any property change of the held bean, whichever property it is, causes a full
			// re-validation.
			updateValidationResultModel();
		}
		
	}

}
