/*
 * Installs the file-name formatter in a Metal file chooser by handing FileChooserUIUtils the
 * fileNameTextField field that MetalFileChooserUI declares.
 */
package org.util.swing.plaf.metal;

import java.lang.reflect.Field;

import javax.swing.JFileChooser;
import javax.swing.plaf.metal.MetalFileChooserUI;

import org.apache.commons.lang3.reflect.FieldUtils;
import org.util.swing.plaf.FileChooserUIUtils;

public class MetalFileChooserUIUtils {

	public static void installFileNameFormatterInMetalFileChooserUI(
			final JFileChooser fileChooser) {
		// Passing true forces access, so the field can be read by reflection even if it is not
		// public.
		Field fileNameTextField = FieldUtils.getDeclaredField(MetalFileChooserUI.class, "fileNameTextField", true);
		FileChooserUIUtils.installFileNameFormatterInFileChooserUI(fileChooser, fileNameTextField);
	}

}
