/*
 * Tests ColorTableCellEditor, whose editor component is a button that opens a colour chooser
 * dialog. The choose helper first schedules a background answer for the chooser, then clicks the
 * cell's button on the event thread. The first pass confirms a new colour with OK; the second
 * previews a colour and then cancels.
 */
package org.util.swing.table.color.editor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.Color;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.util.swing.ModalAnswer;

/** Colour cell editing. */
class ColorTableCellEditorTest {

    /**
     * These are positions in the chooser dialog's button row, which is reached through the default
     * button's parent.
     */
    private static final int OK = 0;
    private static final int CANCEL = 1;

    @Test
    void okKeepsTheChosenColourAndCancelRestoresTheOldOne() {
        JTable table = new JTable(new Object[][] {{Color.RED}}, new Object[] {"colour"});
        table.setDefaultEditor(Object.class, new ColorTableCellEditor());
        Color[] shown = new Color[2];
        choose(table, Color.BLUE, OK, shown);
        assertEquals(Color.RED, shown[0]);
        assertEquals(Color.BLUE, table.getValueAt(0, 0));
        choose(table, Color.GREEN, CANCEL, shown);
        assertEquals(Color.BLUE, shown[0]);
        // While the chooser is open, the cell already shows the previewed green, yet Cancel puts
        // blue back.
        assertEquals(Color.GREEN, shown[1]);
        assertEquals(Color.BLUE, table.getValueAt(0, 0));
        assertFalse(table.isEditing());
    }

    /** Opens the chooser from the cell's button; records its start colour and the previewed cell. */
    private static void choose(JTable table, Color color, int button, Color[] shown) {
        ModalAnswer.inBackground(() -> ModalAnswer.await(JColorChooser.class, chooser -> {
            // Records the colour the chooser opened with, which is the cell's value at that
            // moment.
            shown[0] = chooser.getColor();
            chooser.setColor(color);
            shown[1] = (Color) table.getValueAt(0, 0);
            // The dialog's default button sits in the row of option buttons, so its parent plus an
            // index picks OK or Cancel.
            JButton ok = SwingUtilities.getRootPane(chooser).getDefaultButton();
            ((JButton) ok.getParent().getComponent(button)).doClick();
        }));
        // The answer is queued before the click because the click opens a modal dialog that blocks
        // until it is closed.
        ModalAnswer.run(() -> {
            table.editCellAt(0, 0);
            ((JButton) table.getEditorComponent()).doClick();
        });
    }
}
