/*
 * Finds SynthFileChooserUIImpl's private fileNameTextField and hands it to FileChooserUIUtils,
 * which puts a formatted field in its place.
 */
package org.util.swing.plaf.synth;

import java.lang.reflect.Field;

import javax.swing.JFileChooser;

import org.apache.commons.lang3.reflect.FieldUtils;
import org.util.swing.plaf.FileChooserUIUtils;

import sun.swing.plaf.synth.SynthFileChooserUIImpl;

public class SynthFileChooserUIUtils {
	
	public static void installFileNameFormatterInSynthFileChooserUI(
			final JFileChooser fileChooser) {
		System.out.println("installFileNameFormatterInSynthFileChooserUI");
		// Passing true forces access, so the later Field.set can write the private field.
		Field fileNameTextField = FieldUtils.getDeclaredField(SynthFileChooserUIImpl.class, "fileNameTextField", true);
		FileChooserUIUtils.installFileNameFormatterInFileChooserUI(fileChooser, fileNameTextField);
	}

}
