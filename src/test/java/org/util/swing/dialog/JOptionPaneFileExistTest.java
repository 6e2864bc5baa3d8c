/*
 * Checks the replace-existing-file questions. For one file the question names the file; for
 * several it lists them in a JList. Each round first starts a background ModalAnswer that waits
 * for the JOptionPane, records what it shows and picks an option. The static call then blocks
 * until that answer closes the pane.
 */
package org.util.swing.dialog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;

import org.junit.jupiter.api.Test;
import org.util.swing.ModalAnswer;
import org.util.swing.SwingUtilities;

/** Confirm replacing files. */
class JOptionPaneFileExistTest {

    @Test
    void asksByNameForOneFileAndListsSeveral() {
        List<Object> seen = new ArrayList<>();
        ModalAnswer.inBackground(() -> ModalAnswer.await(JOptionPane.class, pane -> {
            seen.add(pane.getMessage());
            // The first option is taken as consent, which replaceFile reports as true.
            pane.setValue(pane.getOptions()[0]);
        }));
        assertTrue(JOptionPaneFileExist.replaceFile(null, new File("/data/a.txt")));
        // Only the name is quoted; the /data directory is left out of the message.
        assertEquals("The file 'a.txt' already exists.\nDo you want to replace it?", seen.get(0));

        ModalAnswer.inBackground(() -> ModalAnswer.await(JOptionPane.class, pane -> {
            @SuppressWarnings("unchecked")
            JList<File> list = SwingUtilities.getAllComponents(pane, JList.class).get(0);
            for (int i = 0; i < list.getModel().getSize(); i++) {
                seen.add(((JLabel) list.getCellRenderer().getListCellRendererComponent(list, list.getModel().getElementAt(i), i,
                        false, false)).getText());
            }
            // The second option refuses, so replaceFiles returns false.
            pane.setValue(pane.getOptions()[1]);
        }));
        assertFalse(JOptionPaneFileExist.replaceFiles(null,
                List.of(new File("/data/a.txt"), new File("/data/b.txt"), new File("/other/c.csv"))));
        // Entry 0 holds the first question's message, so the three names sit at 1 to 3. Files from
        // different directories are shown by name only.
        assertEquals(List.of("a.txt", "b.txt", "c.csv"), seen.subList(1, 4));
    }
}
