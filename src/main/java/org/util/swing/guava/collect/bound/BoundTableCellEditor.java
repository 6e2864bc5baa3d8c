/*
 * Adapts a table cell editor to cells holding a Bound. The delegate is handed only the bound's
 * endpoint, and when the editor is a formatted text field it gets a decimal formatter and centred
 * text.
 */
package org.util.swing.guava.collect.bound;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JFormattedTextField;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellEditor;
import javax.swing.text.DefaultFormatterFactory;

import org.util.guava.collect.bound.Bound;
import org.util.swing.table.TableCellEditorDecorator;
import org.util.swing.text.NumberFormatterUtils;

public class BoundTableCellEditor extends TableCellEditorDecorator {

    public BoundTableCellEditor(final TableCellEditor tableCellEditor) {
        super(tableCellEditor);
        // With a DefaultCellEditor, one click starts editing instead of the default double click.
        if (tableCellEditor instanceof DefaultCellEditor) {
            ((DefaultCellEditor) this.tableCellEditor).setClickCountToStart(1);
        }
    }

    private Object getBoundValue(final Bound<?> bound) {
        return bound.getEndPoint();
    }

    @Override
    public Component getTableCellEditorComponent(final JTable jTable,
            final Object value, final boolean isSelected, final int row,
            final int column) {
        // A null cell reaches the delegate as null; any other value must be a Bound, or the cast
        // throws ClassCastException.
        final Component component =
                super.getTableCellEditorComponent(
                        jTable,
                        value != null
                                ? getBoundValue((Bound<?>) value)
                                : null, isSelected, row, column);
        if (component instanceof JFormattedTextField) {
            final JFormattedTextField formattedTextField =
                    (JFormattedTextField) component;
            // The formatter factory is replaced on every call, so the decimal format wins over
            // whatever the delegate had installed before.
            formattedTextField
                    .setFormatterFactory(new DefaultFormatterFactory(
                            NumberFormatterUtils.getDecimalFormatter()));
            // Installing the formatter shows the field's value, not the text set above.
            formattedTextField.setValue(value != null ? getBoundValue((Bound<?>) value) : null);
            formattedTextField.setHorizontalAlignment(SwingConstants.CENTER);
        }
        return component;
    }

}
