/*
 * Reaches a spinner's JFormattedTextField through its editor and applies a document listener, a
 * formatter or editability to it. Every helper goes through getSpinnerTextFieldEditor, so each one
 * needs the spinner's editor to be a JSpinner.DefaultEditor.
 */
package org.util.swing.spinner;

import static org.util.swing.text.JFormattedTextFieldUtils.addFormattedTextFieldDocumentListener;
import static org.util.swing.text.JFormattedTextFieldUtils.setFormattedTextFieldFormatter;

import javax.swing.JFormattedTextField;
import javax.swing.JFormattedTextField.AbstractFormatter;
import javax.swing.JSpinner;
import javax.swing.JSpinner.DefaultEditor;
import javax.swing.event.DocumentListener;

public class SpinnerEditorUtils {

	public static void addSpinnerEditorDocumentListener(JSpinner spinner,
			DocumentListener documentListener) {
		addFormattedTextFieldDocumentListener(
				getSpinnerTextFieldEditor(spinner),
				documentListener);
	}

	public static JFormattedTextField getSpinnerTextFieldEditor(JSpinner spinner) {
		// A custom editor that does not extend DefaultEditor causes a ClassCastException. The
		// field belongs to the current editor, so a kept reference goes stale if the editor is
		// replaced.
		return ((DefaultEditor) spinner.getEditor()).getTextField();
	}

	/**
	 * Changes only editability; focusability and background are left as they are.
	 */
	public static void setSpinnerEditable(JSpinner spinner, boolean editable) {
		getSpinnerTextFieldEditor(spinner).setEditable(editable);
	}

	public static void setSpinnerEditorFormatter(JSpinner spinner,
			AbstractFormatter formatter) {
		setFormattedTextFieldFormatter(getSpinnerTextFieldEditor(spinner),
				formatter);
	}

}
