/*
 * Imports text files through an open dialog answered from a background thread. The anonymous
 * subclass reads a file through an ImporterFileFilter, rejects empty files in validateFile and
 * records what applyImport receives. The first run picks an empty file, acknowledges one error
 * message, and then picks a file with content. The second run picks a missing file, acknowledges
 * the message, cancels, and then opens the action again to read the chooser's folder.
 */
package org.util.swing.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jgoodies.validation.ValidationResult;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.util.swing.ModalAnswer;
import org.util.swing.filechooser.filter.extension.DefaultExtensionFileFilter;
import org.util.swing.filechooser.filter.importer.ImporterFileFilter;

/** Import through an open dialog. */
class AbstractImportActionTest {

    @TempDir
    File dir;

    private final List<String> applied = new ArrayList<>();

    private final AbstractImportAction<String> action = new AbstractImportAction<>() {
        @Override
        protected void installFileChooser(JFileChooser fileChooser) {
            // The reader function cannot throw checked exceptions, so an IOException is rethrown
            // as UncheckedIOException.
            fileChooser.setFileFilter(new ImporterFileFilter<>(file -> {
                try {
                    return Files.readString(file.toPath());
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }, new DefaultExtensionFileFilter("Text", "txt")));
        }

        @Override
        protected ValidationResult validateFile(FileFilter fileFilter, File importFile) {
            ValidationResult result = new ValidationResult();
            // A zero length is the only rule; one added error makes the result an error, which
            // keeps the chooser open.
            if (importFile.length() == 0) {
                result.addError("The file is empty");
            }
            return result;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected String importFile(FileFilter fileFilter, File importFile) {
            // The cast relies on installFileChooser having set an ImporterFileFilter<String> as
            // the filter passed in here.
            return ((ImporterFileFilter<String>) fileFilter).importFrom(importFile);
        }

        @Override
        protected boolean applyImport(String imported, ActionEvent actionEvent) {
            // ArrayList.add always returns true, so applying always succeeds.
            return applied.add(imported);
        }
    };

    @Test
    void importsAValidFileAndKeepsTheDialogOpenOnAnError() throws Exception {
        File empty = new File(dir, "empty.txt");
        File notes = new File(dir, "notes.txt");
        Files.writeString(empty.toPath(), "");
        Files.writeString(notes.toPath(), "hello");
        List<Object> reports = new ArrayList<>();
        // Three answers in order; each await waits until the next dialog is showing and in its
        // modal loop before acting.
        ModalAnswer.inBackground(() -> {
            ModalAnswer.await(JFileChooser.class, chooser -> {
                chooser.setSelectedFile(empty);
                chooser.approveSelection();
            });
            ModalAnswer.await(JOptionPane.class, pane -> {
                // The message type is recorded so the test can check that exactly one error
                // message appeared.
                reports.add(pane.getMessageType());
                pane.setValue(JOptionPane.OK_OPTION);
            });
            ModalAnswer.await(JFileChooser.class, chooser -> {
                chooser.setSelectedFile(notes);
                chooser.approveSelection();
            });
        });

        ActionEvent event = new ActionEvent(new JButton(action), ActionEvent.ACTION_PERFORMED, null);
        // The empty file was refused, yet the action still succeeds with the second choice.
        assertTrue(action.isActionPerformed(event));
        // A single error report: the empty file.
        assertEquals(List.of(JOptionPane.ERROR_MESSAGE), reports);
        assertEquals("hello", action.getImported());
        assertEquals(notes, action.getSelectedFile());
        assertEquals(List.of("hello"), applied);

        // after a missing file is refused and the dialog cancelled, the next one opens in its folder
        ModalAnswer.inBackground(() -> {
            ModalAnswer.await(JFileChooser.class, chooser -> {
                chooser.setSelectedFile(new File(dir, "missing.txt"));
                chooser.approveSelection();
            });
            // The message about the missing file is acknowledged; the chooser then comes back.
            ModalAnswer.await(JOptionPane.class, pane -> pane.setValue(JOptionPane.OK_OPTION));
            // Cancelling ends the first call with false.
            ModalAnswer.await(JFileChooser.class, JFileChooser::cancelSelection);
            ModalAnswer.await(JFileChooser.class, chooser -> {
                // Recorded as the second entry of reports, after the error message type from the
                // first test part.
                reports.add(chooser.getCurrentDirectory());
                chooser.cancelSelection();
            });
        });
        // One call per cancelled dialog: the first ends the missing-file run, the second only
        // records its folder before cancelling.
        assertFalse(action.isActionPerformed(event));
        assertFalse(action.isActionPerformed(event));
        assertEquals(dir, reports.get(1));
    }
}
