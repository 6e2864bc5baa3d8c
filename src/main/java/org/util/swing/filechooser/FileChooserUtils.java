package org.util.swing.filechooser;

import javax.swing.JFileChooser;

import org.util.swing.plaf.FileChooserUIUtils;

public class FileChooserUtils {

    /**
     * Puts the file name formatter into the chooser's name field.
     */
    public static void installFileNameFormatterInFileChooser(JFileChooser fileChooser) {
        FileChooserUIUtils.installFileNameFormatterInFileChooserUI(fileChooser);
    }
}
