/*
 * A runnable editor that binds a JTextArea to the text of a TextDocument kept in a ValueHolder and
 * builds its File menu from a DefaultIOAdapter. The open side reads a chosen file into a new
 * TextDocument. A listener copies that document into the holder, and a BeanAdapter on the holder
 * rebinds the text area to it. The save side writes the held document's text through writer, both
 * for Save and for the Save As chooser's filter. Exit and the window's close button both go
 * through one decorated action, so closing the window takes the same path as the menu item.
 */
package org.util.swing.example;

import com.jgoodies.binding.adapter.Bindings;
import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.common.bean.Bean;

import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.filechooser.FileFilter;

import org.util.io.FileExporter;
import org.util.swing.WindowUtilities;
import org.util.swing.action.AbstractExportAction;
import org.util.swing.action.AbstractImportAction;
import org.util.swing.filechooser.filter.export.DefaultExporterFileFilter;
import org.util.swing.filechooser.filter.extension.DefaultExtensionFileFilter;
import org.util.swing.io.DefaultFileExportable;
import org.util.swing.object.io.DefaultIOAdapter;
import org.util.swing.object.io.IOAdapter;
import org.util.swing.object.io.open.DefaultOpenableAdapter;
import org.util.swing.object.io.save.DefaultSaveableAdapter;
import org.util.swing.object.io.save.SaveableActionDecorator;

/**
 * The library's example: a small text editor whose File menu opens and saves *.txt files through
 * DefaultIOAdapter, and asks to save unsaved text before Exit.
 */
public class TextEditorExample {

    /** The edited document: its text as a bound property. */
    public static class TextDocument extends Bean {
        /**
         * Starts as an empty string rather than null, so the text area and writer always get a
         * string on a fresh document.
         */
        private String text = "";

        public String getText() {
            return text;
        }

        public void setText(String text) {
            String oldText = this.text;
            this.text = text;
            // The property event is what lets the BeanAdapter, and any listener on the bean, see
            // each edit.
            firePropertyChange("text", oldText, text);
        }
    }

    /**
     * One filter shared by the open chooser and the save exporter, so both offer *.txt.
     */
    private static final DefaultExtensionFileFilter TEXT_FILES = new DefaultExtensionFileFilter("Text", "txt");

    /** The document shown; Open replaces it. */
    private final ValueHolder document = new ValueHolder(new TextDocument(), true);

    /**
     * The held document is read each time a file is written. After Open, the opened text is what
     * gets saved.
     */
    private final FileExporter writer = file -> Files.writeString(file.toPath(), ((TextDocument) document.getValue()).getText());

    /**
     * The chooser is limited to text files, and the whole chosen file becomes the text of a new
     * TextDocument.
     */
    private final AbstractImportAction<TextDocument> importAction = new AbstractImportAction<TextDocument>() {
        @Override
        protected void installFileChooser(JFileChooser fileChooser) {
            fileChooser.setFileFilter(TEXT_FILES);
        }

        @Override
        protected TextDocument importFile(FileFilter fileFilter, File importFile) {
            try {
                TextDocument opened = new TextDocument();
                opened.setText(Files.readString(importFile.toPath()));
                return opened;
            } catch (IOException e) {
                // importFile declares no checked exception, so the read failure is wrapped.
                throw new UncheckedIOException(e);
            }
        }
    };

    private final AbstractExportAction exportAction = new AbstractExportAction() {
        @Override
        protected void installFileChooser(JFileChooser fileChooser) {
            // The filter is paired with writer, so picking it in the Save As chooser decides how
            // the file is written.
            fileChooser.addChoosableFileFilter(new DefaultExporterFileFilter(TEXT_FILES, writer));
        }
    };

    /**
     * The save adapter receives the document object the holder contains when the frame's fields
     * are built.
     */
    private final IOAdapter io = new DefaultIOAdapter(new DefaultOpenableAdapter("Open", importAction),
            new DefaultSaveableAdapter((TextDocument) document.getValue(), "Save changes", "Text Editor", "Save",
                    new DefaultFileExportable(writer), "Save As", exportAction));

    private final JFrame frame = new JFrame("Text Editor");

    /**
     * The decorator stands in front of Exit, so Exit's body runs only when the saveable action
     * lets it through.
     */
    private final Action exit = new SaveableActionDecorator(io.getSaveableAdapter().getSaveableAction(),
            new AbstractAction("Exit") {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // io is released before the frame goes away.
                    io.release();
                    frame.dispose();
                }
            });

    private void show() {
        // Open sets the open adapter's object model. Copying that value into the holder makes the
        // text area and writer switch to the opened document.
        io.getOpenableAdapter().getObjectModel().addValueChangeListener(evt -> document.setValue(evt.getNewValue()));
        JTextArea textArea = new JTextArea();
        // With observed changes turned on, the adapter follows both setText on the current bean
        // and a new bean placed in the holder.
        Bindings.bind(textArea, new BeanAdapter<TextDocument>(document, true).getValueModel("text"));

        JMenu file = new JMenu("File");
        file.add(io.getOpenableAdapter().getOpenAction());
        file.add(io.getSaveableAdapter().getSaveAction());
        file.add(io.getSaveableAdapter().getSaveAsAction());
        file.addSeparator();
        file.add(exit);
        JMenuBar menuBar = new JMenuBar();
        menuBar.add(file);

        frame.setJMenuBar(menuBar);
        frame.getContentPane().add(new JScrollPane(textArea));
        // The close button does not dispose the frame directly. windowClosing sends it into exit,
        // so unsaved text goes through the same path as Exit.
        frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                exit.actionPerformed(new ActionEvent(frame, ActionEvent.ACTION_PERFORMED, null));
            }
        });
        WindowUtilities.centerWindowOnScreen(frame, 0.5);
        frame.setVisible(true);
    }

    public static void main(String[] args) {
        // The editor is built and shown on the event thread, as Swing requires.
        SwingUtilities.invokeLater(() -> new TextEditorExample().show());
    }
}
