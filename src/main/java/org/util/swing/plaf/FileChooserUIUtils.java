/*
 * Swaps a file chooser's plain file-name text field for a JFormattedTextField that uses
 * FileNameFormatter. The one-argument method picks a helper by the chooser's current UI class
 * (Metal or Synth). The Synth helper finds the UI's private field by reflection and calls back
 * into the two-argument method. That method walks the chooser's components, replaces the field in
 * its panel and writes the new field into the UI object.
 */
package org.util.swing.plaf;

import java.lang.reflect.Field;

import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.plaf.metal.MetalFileChooserUI;
import javax.swing.text.DefaultFormatterFactory;

import lombok.SneakyThrows;

import org.util.swing.plaf.metal.MetalFileChooserUIUtils;
import org.util.swing.plaf.synth.SynthFileChooserUIUtils;
import org.util.swing.text.file.FileNameFormatter;

import sun.swing.plaf.synth.SynthFileChooserUIImpl;

public class FileChooserUIUtils {
	
	public static void installFileNameFormatterInFileChooserUI(
			JFileChooser fileChooser) {
		if (fileChooser.getUI() instanceof MetalFileChooserUI) {
			MetalFileChooserUIUtils.installFileNameFormatterInMetalFileChooserUI(fileChooser);
		} else if (fileChooser.getUI() instanceof SynthFileChooserUIImpl) {
			SynthFileChooserUIUtils.installFileNameFormatterInSynthFileChooserUI(fileChooser);
		} else {
			// Any other UI delegate is rejected with an exception instead of being left without
			// the formatter.
			throw new UnsupportedOperationException("Unsupported FileChooserUI " + fileChooser.getUI());
		}

	}
	
	/**
	 * Replaces the file name text field of the chooser's UI with a formatted
	 * text field and stores it in the given UI field.
	 */
	@SneakyThrows
	public static void installFileNameFormatterInFileChooserUI(
			JFileChooser fileChooser, final Field fileNameTextField) {
		// Depends on fixed child positions: the fourth child of the chooser, then its first panel,
		// then that panel's second child; any other layout fails with a cast or index exception.
		final JPanel bottomPanel = (JPanel) fileChooser.getComponent(3);
		final JPanel fileNamePanel = (JPanel) bottomPanel.getComponent(0);
		// The current text is carried over so the replacement shows the same file name.
		final String fileNameText = ((JTextField) fileNamePanel.getComponent(1)).getText();
	    fileNamePanel.remove(1);
	    final JFormattedTextField fileNameFormattedTextField = new JFormattedTextField(fileNameText);
	    fileNameFormattedTextField.setFormatterFactory(new DefaultFormatterFactory(new FileNameFormatter()));
	    
	    // The UI keeps reading the name from its own field, so the new component must be stored
	    // there; @SneakyThrows rethrows an access failure unchecked.
	    fileNameTextField.set(fileChooser.getUI(), fileNameFormattedTextField);
	    // Added with no index, so it becomes the last child of the file-name panel.
	    fileNamePanel.add(fileNameFormattedTextField);
	}

}
