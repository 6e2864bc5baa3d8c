/*
 * Joins an ExtensionFileFilter and a FileExporter into one ExporterFileFilter. Matching, appending
 * the extension and the description all come from the extension filter; exportTo goes to the
 * exporter.
 */
package org.util.swing.filechooser.filter.export;

import java.io.File;

import org.util.io.FileExporter;
import org.util.swing.filechooser.filter.extension.ExtensionFileFilter;

public final class DefaultExporterFileFilter extends ExporterFileFilter {
    private final ExtensionFileFilter extensionFileFilter;
    private final FileExporter fileExporter;

    @Override
    public boolean accept(File f) {
        return extensionFileFilter.accept(f);
    }

    @Override
    public File appendExtension(File file) {
        return extensionFileFilter.appendExtension(file);
    }

    @Override
    public void exportTo(File file) throws Exception {
        // Any exception thrown by the exporter reaches the caller unchanged.
        fileExporter.exportTo(file);
    }

    @Override
    public String getDescription() {
        // The description is the extension filter's, so it includes the wildcard list when that
        // filter builds one.
        return extensionFileFilter.getDescription();
    }

    public DefaultExporterFileFilter(ExtensionFileFilter extensionFileFilter,
      FileExporter fileExporter) {
        this.extensionFileFilter = extensionFileFilter;
        this.fileExporter = fileExporter;
    }
}
