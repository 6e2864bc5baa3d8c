/*
 * Tests bindSpinner and SpinnerTableCellEditor. bindSpinner installs a model and a formatter on a
 * spinner and sets its editor's columns and editability. SpinnerTableCellEditor edits a table cell
 * through a spinner. Both tests reach the editor's text field through getSpinnerTextFieldEditor.
 */
package org.util.swing.spinner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.util.swing.spinner.SpinnerEditorUtils.getSpinnerTextFieldEditor;

import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SpinnerNumberModel;

import org.junit.jupiter.api.Test;
import org.util.swing.table.SpinnerTableCellEditor;
import org.util.swing.text.NumberFormatterUtils;

/** Spinners. */
class SpinnerBindingUtilsTest {

    @Test
    void boundSpinnerTakesModelFormatterColumnsAndEditability() {
        JSpinner spinner = new JSpinner();
        SpinnerNumberModel model = new SpinnerNumberModel(5, 0, 100, 1);
        // Bounds of 0 to 100 make "100" the widest text, which matches the three columns expected
        // below.
        NumberFormatterUtils.IntegerFormatter formatter = NumberFormatterUtils.getIntegerFormatter(Integer.class, 0, 100);
        // The false argument leaves the field neither editable nor focusable.
        SpinnerBindingUtils.bindSpinner(spinner, model, formatter, false);
        JFormattedTextField field = getSpinnerTextFieldEditor(spinner);
        assertSame(model, spinner.getModel());
        assertSame(formatter, field.getFormatter());
        assertEquals("5", field.getText());
        assertEquals(3, field.getColumns());
        assertFalse(field.isEditable() || field.isFocusable());
    }

    @Test
    void cellEditorEditsATableCell() {
        JTable table = new JTable(new Object[][] { { 1 } }, new Object[] { "n" });
        table.getColumnModel().getColumn(0).setCellEditor(new SpinnerTableCellEditor(new SpinnerNumberModel(1, 0, 10, 1), true));
        assertTrue(table.editCellAt(0, 0));
        // The text is set directly on the editor's field, so stopCellEditing must commit it to the
        // spinner model before the value is written back to the table.
        getSpinnerTextFieldEditor((JSpinner) table.getEditorComponent()).setText("7");
        assertTrue(table.getCellEditor().stopCellEditing());
        assertEquals(7, table.getValueAt(0, 0));
        // Text the model refuses is dropped and the cell keeps the value it was opened with.
        table.editCellAt(0, 0);
        // Here 70 exceeds the model's maximum of 10. Stopping still succeeds instead of keeping
        // the editor open.
        getSpinnerTextFieldEditor((JSpinner) table.getEditorComponent()).setText("70");
        assertTrue(table.getCellEditor().stopCellEditing());
        assertEquals(7, table.getValueAt(0, 0));
    }
}
