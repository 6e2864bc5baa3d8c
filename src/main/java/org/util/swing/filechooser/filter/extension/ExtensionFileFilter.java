package org.util.swing.filechooser.filter.extension;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * A file filter that also gives a chosen file the filter's extension.
 */
public abstract class ExtensionFileFilter extends FileFilter {

    public abstract File appendExtension(File file);
}
