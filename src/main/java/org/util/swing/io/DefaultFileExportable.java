/*
 * Adapts a FileExporter to FileExportable: a successful export reports true, while any exception
 * is logged, shown in a dialog and reported as false.
 */
package org.util.swing.io;

import java.awt.event.ActionEvent;
import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.util.io.FileExportable;
import org.util.io.FileExporter;
import org.util.swing.SwingUtilities;
import org.util.swing.dialog.JOptionPaneException;

public class DefaultFileExportable implements FileExportable {

	private static final Logger log = LoggerFactory.getLogger(DefaultFileExportable.class);

	private final FileExporter fileExporter;

	public DefaultFileExportable(FileExporter fileExporter) {
		this.fileExporter = fileExporter;
	}

	@Override
	public boolean isFileExported(File file, ActionEvent e) {
		try {
			fileExporter.exportTo(file);
			return true;
		} catch (Exception exception) {
			log.error("File export action failed", exception);
			// The dialog's parent is the window found from the event source, so it opens over the
			// window that fired the action.
			JOptionPaneException.showExceptionDialog(SwingUtilities.getWindowAncestor(e.getSource()), exception);
			return false;
		}

	}

}
