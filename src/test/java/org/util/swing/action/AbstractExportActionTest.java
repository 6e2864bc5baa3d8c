/*
 * Runs an export action against a temporary folder and answers its modal dialogs from a background
 * thread through ModalAnswer. The first run checks that the chooser's name field uses
 * FileNameFormatter and drops '*', that ".txt" is appended and that the exporter writes the file.
 * The second run checks that an existing file brings up a question, that declining leaves the file
 * alone and reopens the chooser, and that cancelling makes isActionPerformed return false.
 */
package org.util.swing.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.util.swing.ModalAnswer;
import org.util.swing.SwingUtilities;
import org.util.swing.filechooser.filter.export.DefaultExporterFileFilter;
import org.util.swing.filechooser.filter.extension.DefaultExtensionFileFilter;
import org.util.swing.text.file.FileNameFormatter;

/** Export through a save dialog. */
class AbstractExportActionTest {

    @TempDir
    File dir;

    /**
     * Written by answers on the event thread and read by the test thread once the action returns,
     * hence a concurrent map.
     */
    private final Map<String, Object> seen = new ConcurrentHashMap<>();

    private final AbstractExportAction action = new AbstractExportAction() {
        @Override
        protected void installFileChooser(JFileChooser fileChooser) {
            fileChooser.setCurrentDirectory(dir);
            // The exporter writes "hello" to whatever file ends up chosen.
            fileChooser.addChoosableFileFilter(new DefaultExporterFileFilter(new DefaultExtensionFileFilter("Text", "txt"),
                    file -> Files.writeString(file.toPath(), "hello")));
        }
    };

    /**
     * Runs on the event thread from ModalAnswer.await. It takes the chooser's first formatted
     * field, records its formatter, puts the name into the field's document so its filter applies,
     * records the resulting text and presses the button labelled "Save".
     */
    private void typeNameAndSave(JFileChooser fileChooser, String name) {
        JFormattedTextField field = SwingUtilities.getAllComponents(fileChooser, JFormattedTextField.class).get(0);
        seen.put("formatter", field.getFormatter());
        try {
            field.setText("");
            field.getDocument().insertString(0, name, null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        seen.put("typed", field.getText());
        SwingUtilities.getAllComponents(fileChooser, JButton.class).stream()
                .filter(button -> "Save".equals(button.getText())).findFirst().get().doClick();
    }

    @Test
    void exportsToTheChosenFileAndAsksBeforeReplacing() throws Exception {
        ActionEvent event = new ActionEvent(new JButton(action), ActionEvent.ACTION_PERFORMED, null);

        // Started before isActionPerformed, which blocks the test thread in the modal chooser; the
        // answer waits until that chooser is showing and modal.
        ModalAnswer.inBackground(() -> ModalAnswer.await(JFileChooser.class, chooser -> typeNameAndSave(chooser, "no*tes")));
        assertTrue(action.isActionPerformed(event));
        assertTrue(seen.get("formatter") instanceof FileNameFormatter);
        // The '*' was refused by the field's filter.
        assertEquals("notes", seen.get("typed"));
        // The ".txt" extension of the chosen filter was added to the typed name.
        assertEquals(new File(dir, "notes.txt"), action.getSelectedFile());
        assertEquals("hello", Files.readString(action.getSelectedFile().toPath()));

        Files.writeString(action.getSelectedFile().toPath(), "old");
        ModalAnswer.inBackground(() -> {
            ModalAnswer.await(JFileChooser.class, chooser -> typeNameAndSave(chooser, "notes"));
            ModalAnswer.await(JOptionPane.class, pane -> {
                seen.put("question", pane.getMessage());
                // The second option is the answer that declines replacing; the action then reopens
                // the chooser, which the next await cancels.
                pane.setValue(pane.getOptions()[1]);
            });
            ModalAnswer.await(JFileChooser.class, JFileChooser::cancelSelection);
        });
        assertFalse(action.isActionPerformed(event));
        assertTrue(seen.get("question").toString().contains("'notes.txt' already exists"));
        // The old content survives, and the selected file still points at notes.txt.
        assertEquals("old", Files.readString(action.getSelectedFile().toPath()));
    }
}
