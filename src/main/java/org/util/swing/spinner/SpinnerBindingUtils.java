/*
 * Attaches a model to a spinner and can also set a formatter and editability on its text field.
 * Each overload first calls a simpler one and then adds its own step. This means the model is
 * always set before the editor's text field is touched. JSpinner.setModel can install a new
 * default editor, which would drop a formatter set earlier.
 */
package org.util.swing.spinner;

import static java.awt.Color.WHITE;
import static org.util.swing.spinner.SpinnerEditorUtils.getSpinnerTextFieldEditor;
import static org.util.swing.spinner.SpinnerEditorUtils.setSpinnerEditorFormatter;
import static org.util.swing.text.JFormattedTextFieldUtils.setFormattedTextFieldColumns;

import javax.swing.JFormattedTextField.AbstractFormatter;
import javax.swing.JSpinner;
import javax.swing.SpinnerModel;

public class SpinnerBindingUtils {

	public static void bindSpinner(JSpinner spinner, SpinnerModel spinnerModel) {
		spinner.setModel(spinnerModel);
	}

	public static void bindSpinner(JSpinner spinner, SpinnerModel spinnerModel,
			AbstractFormatter formatter) {
		bindSpinner(spinner, spinnerModel);
		setSpinnerEditorFormatter(spinner, formatter);
		// Runs after the formatter is installed, on the same text field the formatter went into.
		setFormattedTextFieldColumns(getSpinnerTextFieldEditor(spinner));
	}

	public static void bindSpinner(JSpinner spinner, SpinnerModel spinnerModel,
			AbstractFormatter formatter, boolean editable) {
		bindSpinner(spinner, spinnerModel, formatter);
		setSpinnerTextFieldEditorEditable(spinner, editable);
	}

	public static void bindSpinner(JSpinner spinner, SpinnerModel spinnerModel,
			boolean editable) {
		bindSpinner(spinner, spinnerModel);
		setSpinnerTextFieldEditorEditable(spinner, editable);
	}

	/**
	 * A read-only field is also made unfocusable, and its background is kept white whether it is
	 * editable or not.
	 */
	private static void setSpinnerTextFieldEditorEditable(JSpinner spinner,
			boolean editable) {
		getSpinnerTextFieldEditor(spinner).setEditable(editable);
		getSpinnerTextFieldEditor(spinner).setFocusable(editable);
		getSpinnerTextFieldEditor(spinner).setBackground(WHITE);
	}

}
