/*
 * Exposes whether a validation result model currently holds no messages, as a Boolean value model.
 * It never caches the state: getValue reads the current result, and a listener on the result
 * property fires a value change whenever that property changes.
 */
package org.util.jgoodies.validation.converter;

import com.jgoodies.binding.value.AbstractValueModel;
import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.ValidationResultModel;

/**
 * A read-only value model holding whether the current validation result is empty.
 */
public class IsEmptyValidationConverter extends AbstractValueModel {

    private final ValidationResultModel validationResultModel;

    private IsEmptyValidationConverter(ValidationResultModel validationResultModel) {
        this.validationResultModel = validationResultModel;
        // The old value is taken from the event's old result and the new value from the model's
        // current result.
        validationResultModel.addPropertyChangeListener(ValidationResultModel.PROPERTY_RESULT,
                evt -> fireValueChange(((ValidationResult) evt.getOldValue()).isEmpty(), getValue()));
    }

    /**
     * Instances are made only through this factory, as the constructor is private.
     */
    public static IsEmptyValidationConverter isEmptyValidationConverter(ValidationResultModel validationResultModel) {
        return new IsEmptyValidationConverter(validationResultModel);
    }

    @Override
    public Object getValue() {
        return validationResultModel.getResult().isEmpty();
    }

    @Override
    public void setValue(Object newValue) {
        // The value is derived from the result model, so writing it is refused.
        throw new UnsupportedOperationException("The empty state follows the validation result");
    }
}
