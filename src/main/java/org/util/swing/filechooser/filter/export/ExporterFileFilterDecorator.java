/*
 * Forwards each ExporterFileFilter method unchanged to a wrapped filter. Subclasses can change
 * single operations, such as exportTo, and leave the rest as they are.
 */
package org.util.swing.filechooser.filter.export;

import java.io.File;

public class ExporterFileFilterDecorator extends ExporterFileFilter {
    private final ExporterFileFilter exporterFileFilter;

    @Override
    public boolean accept(File f) {
        return exporterFileFilter.accept(f);
    }

    @Override
    public File appendExtension(File file) {
        return exporterFileFilter.appendExtension(file);
    }

    @Override
    public void exportTo(File file) throws Exception {
        // Exceptions from the wrapped filter's export reach the caller unchanged.
        exporterFileFilter.exportTo(file);
    }

    @Override
    public String getDescription() {
        return exporterFileFilter.getDescription();
    }

    public ExporterFileFilterDecorator(ExporterFileFilter exporterFileFilter) {
        this.exporterFileFilter = exporterFileFilter;
    }
}
