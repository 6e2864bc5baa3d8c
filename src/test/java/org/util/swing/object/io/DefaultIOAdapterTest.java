/*
 * Drives DefaultIOAdapter through a whole editing session: saving through a chooser, opening,
 * saving in place, Save As, and an exit decorated to ask about unsaved changes. Chooser and pane
 * replies are started in the background before each call that opens them, because those calls
 * block. perform returns whether an action did its work. Save is enabled only while the note has
 * changes made after the last save or open.
 */
package org.util.swing.object.io;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jgoodies.common.bean.Bean;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.util.io.FileExporter;
import org.util.swing.ModalAnswer;
import org.util.swing.action.AbstractExportAction;
import org.util.swing.action.AbstractImportAction;
import org.util.swing.filechooser.filter.export.DefaultExporterFileFilter;
import org.util.swing.filechooser.filter.extension.DefaultExtensionFileFilter;
import org.util.swing.io.DefaultFileExportable;
import org.util.swing.object.io.open.DefaultOpenableAdapter;
import org.util.swing.object.io.save.DefaultSaveableAdapter;
import org.util.swing.object.io.save.SaveableActionDecorator;

/** Open, Save, Save As, ask to save. */
class DefaultIOAdapterTest {

    /**
     * Its text events are what the save adapter reacts to: setText turns Save on.
     */
    public static class Note extends Bean {
        private String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            String old = this.text;
            this.text = text;
            firePropertyChange("text", old, text);
        }
    }

    @TempDir
    File dir;

    /**
     * Not final, because after Open it is replaced by the opened Note. writer reads this field on
     * each call.
     */
    private Note note = new Note();
    /**
     * Writes whichever note the field holds when called.
     */
    private final FileExporter writer = file -> Files.writeString(file.toPath(), note.getText());
    private final ActionEvent event = new ActionEvent(new JButton(), ActionEvent.ACTION_PERFORMED, null);

    /**
     * Import reads the whole file into a new Note and wraps a read failure as unchecked.
     */
    private final IOAdapter io = new DefaultIOAdapter(new DefaultOpenableAdapter("Open", new AbstractImportAction<Note>() {
        @Override
        protected Note importFile(FileFilter fileFilter, File importFile) {
            Note opened = new Note();
            try {
                opened.setText(Files.readString(importFile.toPath()));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return opened;
        }
    }), new DefaultSaveableAdapter(note, "Save changes", "Save", "Save", new DefaultFileExportable(writer), "Save As",
            new AbstractExportAction() {
                @Override
                protected void installFileChooser(JFileChooser fileChooser) {
                    fileChooser.addChoosableFileFilter(
                            new DefaultExporterFileFilter(new DefaultExtensionFileFilter("Text", "txt"), writer));
                }
            }));

    /**
     * Starts a background reply that selects file in the next JFileChooser and approves it.
     */
    private static void choose(File file) {
        ModalAnswer.inBackground(() -> ModalAnswer.await(JFileChooser.class, chooser -> {
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        }));
    }

    private static void answer(int option) {
        ModalAnswer.inBackground(() -> ModalAnswer.await(JOptionPane.class, pane -> pane.setValue(option)));
    }

    /**
     * These adapter actions are PerformableActions, and isActionPerformed reports whether the
     * action did its work.
     */
    private boolean perform(javax.swing.Action action) {
        return ((org.util.swing.action.PerformableAction) action).isActionPerformed(event);
    }

    @Test
    void opensSavesAndAsksBeforeLosingChanges() throws Exception {
        javax.swing.Action save = io.getSaveableAdapter().getSaveAction();
        // Nothing has changed yet, so Save starts disabled.
        assertFalse(save.isEnabled());
        note.setText("draft");
        assertTrue(save.isEnabled());
        choose(new File(dir, "a"));
        // No file has been chosen yet, so this first Save asks through the chooser. The chosen
        // name a is saved as a.txt.
        assertTrue(perform(save));
        assertEquals("draft", Files.readString(dir.toPath().resolve("a.txt")));
        assertEquals(new File(dir, "a.txt"), io.getSaveableAdapter().getFileModel().getValue());
        assertFalse(save.isEnabled());

        File b = new File(dir, "b.txt");
        Files.writeString(b.toPath(), "bee");
        choose(b);
        // Open reads b.txt into a new Note in the object model, makes b the file model and leaves
        // Save disabled.
        assertTrue(perform(io.getOpenableAdapter().getOpenAction()));
        note = (Note) io.getOpenableAdapter().getObjectModel().getValue();
        assertEquals("bee", note.getText());
        assertEquals(b, io.getSaveableAdapter().getFileModel().getValue());
        assertFalse(save.isEnabled());

        note.setText("bee 2");
        assertTrue(save.isEnabled());
        // The file model is already set, so Save writes b.txt again without a chooser.
        assertTrue(perform(save));
        assertEquals("bee 2", Files.readString(b.toPath()));
        assertFalse(save.isEnabled());

        choose(new File(dir, "c.txt"));
        assertTrue(perform(io.getSaveableAdapter().getSaveAsAction()));
        // Save As makes c.txt the file model for later saves.
        assertEquals(new File(dir, "c.txt"), io.getSaveableAdapter().getFileModel().getValue());

        List<String> exits = new ArrayList<>();
        SaveableActionDecorator exit = new SaveableActionDecorator(io.getSaveableAdapter().getSaveableAction(),
                new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        exits.add("exit");
                    }
                });
        // No unsaved changes, so exit runs at once without a pane, giving the first entry.
        exit.actionPerformed(event);
        note.setText("bee 3");
        answer(JOptionPane.CANCEL_OPTION);
        // Cancel on the save question stops the exit, so there is still one entry.
        exit.actionPerformed(event);
        assertEquals(1, exits.size());
        answer(JOptionPane.NO_OPTION);
        // No exits without saving, so c.txt still holds bee 2.
        exit.actionPerformed(event);
        assertEquals("bee 2", Files.readString(dir.toPath().resolve("c.txt")));
        answer(JOptionPane.YES_OPTION);
        // Yes saves bee 3 to c.txt and then exits, making three exits and leaving Save disabled.
        exit.actionPerformed(event);
        assertEquals(List.of("exit", "exit", "exit"), exits);
        assertEquals("bee 3", Files.readString(dir.toPath().resolve("c.txt")));
        assertFalse(save.isEnabled());
    }
}
