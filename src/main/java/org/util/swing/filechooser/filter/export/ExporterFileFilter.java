package org.util.swing.filechooser.filter.export;

import org.util.io.FileExporter;
import org.util.swing.filechooser.filter.extension.ExtensionFileFilter;

/**
 * An extension filter that also writes the chosen file.
 */
public abstract class ExporterFileFilter extends ExtensionFileFilter implements FileExporter {
}
