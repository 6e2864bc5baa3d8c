/*
 * Forwards each ExtensionFileFilter method unchanged to a wrapped filter. Subclasses can override
 * single methods, such as accept, while keeping the wrapped filter's description and extension
 * handling.
 */
package org.util.swing.filechooser.filter.extension;

import java.io.File;

public class ExtensionFileFilterDecorator extends ExtensionFileFilter {
    private final ExtensionFileFilter extensionFileFilter;

    @Override
    public boolean accept(File f) {
        return extensionFileFilter.accept(f);
    }

    @Override
    public File appendExtension(File file) {
        return extensionFileFilter.appendExtension(file);
    }

    @Override
    public String getDescription() {
        return extensionFileFilter.getDescription();
    }

    public ExtensionFileFilterDecorator(ExtensionFileFilter extensionFileFilter) {
        this.extensionFileFilter = extensionFileFilter;
    }
}
