/*
 * Wraps a FileFilter for file-chooser use while also importing files, delegating filtering to the
 * decorated filter and each import to the supplied importer.
 */
package org.util.swing.filechooser.filter.importer;

import java.io.File;

import javax.swing.filechooser.FileFilter;

import org.util.io.FileImporter;
import org.util.swing.filechooser.filter.FileFilterDecorator;

public class ImporterFileFilter<T> extends FileFilterDecorator implements FileImporter<T> {

    private final FileImporter<T> fileImporter;

    public ImporterFileFilter(final FileImporter<T> fileImporter,
            final FileFilter fileFilter) {
        super(fileFilter);
        this.fileImporter = fileImporter;
    }

    @Override
    public T importFrom(final File file) {
        return fileImporter.importFrom(file);
    }

}
