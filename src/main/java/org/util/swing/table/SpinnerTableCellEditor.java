/*
 * Edits table cells with a single JSpinner that is reused for every cell. The constructor sets up
 * the spinner's text field once: formatter, editability, centering, white background, and Escape
 * and Enter turned off. getTableCellEditorComponent loads the cell value into the spinner.
 * stopCellEditing commits any typed text, and getCellEditorValue then reads the spinner's value
 * back.
 */
package org.util.swing.table;

import static java.awt.Color.WHITE;
import static javax.swing.BorderFactory.createLineBorder;
import static org.util.swing.spinner.SpinnerEditorUtils.getSpinnerTextFieldEditor;
import static org.util.swing.spinner.SpinnerEditorUtils.setSpinnerEditorFormatter;
import static org.util.swing.spinner.SpinnerLookAndFeelUtils.initializeSpinnerLookAndfeel;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JFormattedTextField.AbstractFormatter;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SpinnerModel;
import javax.swing.table.TableCellEditor;

public class SpinnerTableCellEditor extends AbstractCellEditor implements
		TableCellEditor {

	private final JSpinner spinner;

	/**
	 * With the default of 1, a single click starts editing.
	 */
	private int clickCountToStart = 1;

	public SpinnerTableCellEditor(SpinnerModel spinnerModel) {
		// Not editable, so the value can be changed only with the spinner arrows.
		this(spinnerModel, false);
	}

	public SpinnerTableCellEditor(SpinnerModel spinnerModel,
			AbstractFormatter formatter, boolean editable) {
		this.spinner = new JSpinner();
		spinner.setModel(spinnerModel);
		// A null formatter keeps the formatter the spinner's editor already has.
		if (formatter != null) {
			setSpinnerEditorFormatter(spinner, formatter);
		}
		getSpinnerTextFieldEditor(spinner).setEditable(editable);
		getSpinnerTextFieldEditor(spinner).setFocusable(editable);
		getSpinnerTextFieldEditor(spinner).setHorizontalAlignment(
				JTextField.CENTER);
		getSpinnerTextFieldEditor(spinner).setBackground(WHITE);
		// Binding Escape and Enter to "none" stops the field's own revert and commit actions;
		// committing happens in stopCellEditing instead.
		getSpinnerTextFieldEditor(spinner).getInputMap().put(
				KeyStroke.getKeyStroke("ESCAPE"), "none");
		getSpinnerTextFieldEditor(spinner).getInputMap().put(
				KeyStroke.getKeyStroke("ENTER"), "none");

		initializeSpinnerLookAndfeel(spinner);

	}

	public SpinnerTableCellEditor(SpinnerModel spinnerModel, boolean editable) {
		this(spinnerModel, null, editable);

	}

	@Override
	public Object getCellEditorValue() {
		return spinner.getValue();
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column) {
		// The border is set each time the spinner is handed out for a cell.
		spinner.setBorder(createLineBorder(Color.BLACK));
		// The model decides whether the value is accepted; a value it rejects, such as null for a
		// number model, makes setValue throw.
		spinner.setValue(value);
		return spinner;
	}

	@Override
	public boolean isCellEditable(EventObject evt) {
		// For example, with clickCountToStart 2 a single click (count 1) is refused and a double
		// click passes. Non-mouse events always start editing.
		return evt instanceof MouseEvent ? ((MouseEvent) evt).getClickCount() >= clickCountToStart
				: true;

	}

	@Override
	public boolean stopCellEditing() {
		try {
			// Parses any typed text into the model. If the text cannot be parsed, the exception is
			// dropped and the spinner keeps its last valid value.
			spinner.commitEdit();
		} catch (Exception e) {
		}
		return super.stopCellEditing();

	}

	public int getClickCountToStart() {
		return clickCountToStart;
	}

	public void setClickCountToStart(int clickCountToStart) {
		this.clickCountToStart = clickCountToStart;
	}

}
