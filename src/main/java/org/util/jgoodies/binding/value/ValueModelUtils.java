package org.util.jgoodies.binding.value;

import com.jgoodies.binding.value.ValueModel;

public class ValueModelUtils {

    /**
     * The model's value as the given type; a value of another type throws ClassCastException.
     */
    public static <T> T getModelValue(ValueModel valueModel, Class<T> type) {
        return type.cast(valueModel.getValue());
    }
}
