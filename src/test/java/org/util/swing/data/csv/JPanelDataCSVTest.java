/*
 * Binds JPanelDataCSV to a DataCSVPresentationModel over the given lines, presses its buttons by
 * label, and reads the table and the model's first option. It checks that the separator and header
 * choices re-split the lines. It also checks that OK turns off when one row has a different field
 * count, or when only the header line remains.
 */
package org.util.swing.data.csv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;
import org.util.data.csv.DataCSV;

/** CSV preview. */
class JPanelDataCSVTest {

    private final JPanelDataCSV panel = new JPanelDataCSV();

    private DataCSVPresentationModel bind(String... lines) {
        DataCSVPresentationModel model = new DataCSVPresentationModel(new DataCSV(List.of(lines)));
        panel.bindDataCSVAdapter(model);
        return model;
    }

    /**
     * Searches depth first; a text is compared only after a cast to AbstractButton, so pass one
     * only for button types, and pass null to take the first component of the type.
     */
    private <T extends Component> T find(Container container, Class<T> type, String text) {
        for (Component c : container.getComponents()) {
            if (type.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText()))) {
                return type.cast(c);
            }
            T found = c instanceof Container ? find((Container) c, type, text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void click(String text) {
        find(panel, AbstractButton.class, text).doClick();
    }

    private boolean okEnabled(DataCSVPresentationModel model) {
        // The model's first option is the OK button component.
        return ((Component) model.getOptions()[0]).isEnabled();
    }

    @Test
    void separatorAndHeaderReReadTheDataAndOkFollowsValidation() {
        DataCSVPresentationModel model = bind("name;age", "Ann;31", "Bob;42");
        JTable table = find(panel, JTable.class, null);
        // With semicolon and header, the three lines become two columns named from the first line,
        // plus two data rows.
        click("Semicolon");
        click("Data names on first line");
        assertEquals(2, table.getColumnCount());
        assertEquals("name", table.getColumnName(0));
        assertEquals("age", table.getColumnName(1));
        assertEquals(2, table.getRowCount());
        assertEquals("42", table.getValueAt(1, 1));
        assertTrue(okEnabled(model));
        // Turning the header off again puts the first line back as a data row: 3 rows.
        click("Data names on first line");
        assertEquals(3, table.getRowCount());
        click("Comma");
        // No line contains a comma, so each line becomes one cell, and row 1 is the raw "Ann;31".
        assertEquals(1, table.getColumnCount());
        assertEquals("Ann;31", table.getValueAt(1, 0));
        assertTrue(okEnabled(model));
    }

    @Test
    void aRowWithAnotherFieldCountDisablesOkAndShowsEmptyCells() {
        DataCSVPresentationModel model = bind("a;b", "c");
        JTable table = find(panel, JTable.class, null);
        // Before any click, both lines split into the same field count, so OK is on.
        assertTrue(okEnabled(model));
        click("Semicolon");
        // With semicolon the rows split into 2 and 1 fields, so OK turns off and the missing cell
        // shows as "".
        assertFalse(okEnabled(model));
        assertEquals("", table.getValueAt(1, 1));
        click("Comma");
        assertTrue(okEnabled(model));
    }

    @Test
    void onlyAHeaderLineDisablesOk() {
        DataCSVPresentationModel model = bind("name;age");
        click("Data names on first line");
        // A header with no data rows leaves nothing to import, so OK turns off.
        assertFalse(okEnabled(model));
    }
}
