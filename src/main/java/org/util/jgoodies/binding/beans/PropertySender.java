package org.util.jgoodies.binding.beans;

import com.jgoodies.binding.beans.PropertyAdapter;
import com.jgoodies.binding.value.ValueModel;

/**
 * Sends each value change of a model, one way, to a bean property or to another model.
 */
public class PropertySender {

    public static void connect(ValueModel valueModel, Object bean, String property) {
        connect(valueModel, new PropertyAdapter<>(bean, property));
    }

    /**
     * Also writes the model's current value at once.
     */
    public static void connectAndUpdate(ValueModel valueModel, Object bean, String property) {
        connectAndUpdate(valueModel, new PropertyAdapter<>(bean, property));
    }

    /**
     * Writes the first model's current value into the second at once, then each change of it.
     */
    public static void connectAndUpdate(ValueModel valueModel, ValueModel targetModel) {
        connect(valueModel, targetModel);
        targetModel.setValue(valueModel.getValue());
    }

    private static void connect(ValueModel valueModel, ValueModel targetModel) {
        valueModel.addValueChangeListener(evt -> targetModel.setValue(valueModel.getValue()));
    }
}
