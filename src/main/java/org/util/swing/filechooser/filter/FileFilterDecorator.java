/*
 * Delegates both calls to a filter fixed at construction. Subclasses can override accept or
 * getDescription and still reach the wrapped filter through super.
 */
package org.util.swing.filechooser.filter;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Passes accept and getDescription to the wrapped filter.
 */
public class FileFilterDecorator extends FileFilter {

    private final FileFilter fileFilter;

    public FileFilterDecorator(FileFilter fileFilter) {
        this.fileFilter = fileFilter;
    }

    @Override
    public boolean accept(File f) {
        return fileFilter.accept(f);
    }

    @Override
    public String getDescription() {
        return fileFilter.getDescription();
    }
}
