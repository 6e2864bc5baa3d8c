/*
 * Checks that table cells holding Bound values render a comparison sign before the endpoint, and
 * that editing shows only the endpoint in a decimal formatted field. The renderer wraps a
 * DefaultTableCellRenderer, and the editor wraps a DefaultCellEditor over a JFormattedTextField.
 */
package org.util.swing.guava.collect.bound;

import static com.google.common.collect.BoundType.CLOSED;
import static com.google.common.collect.BoundType.OPEN;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;

import javax.swing.DefaultCellEditor;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import org.junit.jupiter.api.Test;
import org.util.guava.collect.bound.Bound;
import org.util.swing.text.NumberFormatterUtils.DecimalFormatter;

/** Bound cells. */
class BoundTableCellRendererTest {

    @Test
    void boundCellShowsSignAndEditsEndPointAsDecimal() {
        // One row covers both sides and both bound types: a closed lower 2.5 and an open upper
        // 7.25.
        JTable table = new JTable(new Object[][] {{Bound.lower(2.5, CLOSED), Bound.upper(7.25, OPEN)}},
                new Object[] {"lower", "upper"});
        BoundTableCellRenderer renderer = new BoundTableCellRenderer(new DefaultTableCellRenderer());
        // A closed lower bound shows ≥, and an open upper bound shows <.
        assertEquals("≥ 2.5", text(renderer, table, 0));
        assertEquals("< 7.25", text(renderer, table, 1));

        // A table built from arrays reports Object as its column class, so this editor serves both
        // columns.
        table.setDefaultEditor(Object.class,
                new BoundTableCellEditor(new DefaultCellEditor(new JFormattedTextField())));
        for (int column = 0; column < 2; column++) {
            // A one-click press at (1, 1) is passed to start editing as a mouse would.
            MouseEvent click = new MouseEvent(table, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false);
            assertTrue(table.editCellAt(0, column, click));
            JFormattedTextField field = assertInstanceOf(JFormattedTextField.class, table.getEditorComponent());
            assertInstanceOf(DecimalFormatter.class, field.getFormatter());
            // The field holds the bare endpoint, without the sign the renderer adds.
            assertEquals(column == 0 ? "2.5" : "7.25", field.getText());
            // Cancelling writes nothing back and frees the table to edit the next column.
            table.getCellEditor().cancelCellEditing();
        }
    }

    /**
     * Returns the label text the renderer gives row 0 of the column, unselected and unfocused.
     */
    private static String text(BoundTableCellRenderer renderer, JTable table, int column) {
        return ((JLabel) renderer.getTableCellRendererComponent(table, table.getValueAt(0, column), false, false,
                0, column)).getText();
    }
}
