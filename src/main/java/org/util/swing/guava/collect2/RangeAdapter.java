/*
 * Describes what a range panel binds to: label texts, a formatter, separate lower and upper value
 * models and, through the parent interface, validation results.
 */
package org.util.swing.guava.collect2;

import com.jgoodies.binding.value.ComponentValueModel;
import com.jgoodies.validation.ValidationResultModelProvider;

import javax.swing.JFormattedTextField;

public interface RangeAdapter extends ValidationResultModelProvider {

    JFormattedTextField.AbstractFormatter getFormatter();

    ComponentValueModel getLowerModel();

    String getLowerText();

    ComponentValueModel getUpperModel();

    String getUpperText();

    void release();

}
