/*
 * Covers two helpers. FormatTableCellRenderer shows cell values through a Format. TableModeResizer
 * switches a table's auto-resize mode as the table's width changes relative to its viewport.
 */
package org.util.swing.table;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;

import org.junit.jupiter.api.Test;
import org.util.swing.ModalAnswer;

/** Table helpers. */
class FormatTableCellRendererTest {

    @Test
    void cellsShowValuesThroughTheFormat() {
        JTable table = new JTable(new Object[][] {{0.255}, {null}}, new Object[] {"share"});
        table.setDefaultRenderer(Object.class,
                new FormatTableCellRenderer(new DecimalFormat("0.0%", DecimalFormatSymbols.getInstance(Locale.US))));
        JLabel label = (JLabel) table.prepareRenderer(table.getCellRenderer(0, 0), 0, 0);
        assertEquals("25.5%", label.getText());
        label = (JLabel) table.prepareRenderer(table.getCellRenderer(1, 0), 1, 0);
        // A null cell renders as empty text.
        assertEquals("", label.getText());
    }

    @Test
    void columnsStretchOnlyWhileTheTableIsNarrowerThanItsViewport() {
        JTable table = new JTable(1, 3);
        table.addComponentListener(new TableModeResizer());
        JViewport viewport = new JScrollPane(table).getViewport();
        int width = table.getPreferredSize().width;
        // The viewport is one pixel wider than the preferred width, and the table is then set 10
        // pixels narrower, so the columns should stretch.
        viewport.setSize(width + 1, 100);
        resize(table, width - 10);
        assertEquals(JTable.AUTO_RESIZE_ALL_COLUMNS, table.getAutoResizeMode());
        viewport.setSize(width, 100);
        // With the viewport and the table both at the preferred width, the table is no longer
        // narrower, so auto-resize is turned off.
        resize(table, width);
        assertEquals(JTable.AUTO_RESIZE_OFF, table.getAutoResizeMode());
    }

    /** Resizes on the event thread, then waits for the posted resize event. */
    private static void resize(JTable table, int width) {
        ModalAnswer.run(() -> table.setSize(width, 20));
        ModalAnswer.run(() -> { });
    }
}
