/*
 * Base for export actions: it shows a save dialog opened at the shared current path and exports
 * when the user approves a file. Approval stores the file with the selected filter's extension
 * appended, updates the current path, checks the name and asks before replacing an existing file.
 * It then exports under a wait cursor, and the dialog closes only after a successful export.
 * Subclasses add filters through installFileChooser; these must be ExporterFileFilter and
 * ExtensionFileFilter instances, because the code casts to both.
 */
package org.util.swing.action;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.Icon;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import lombok.SneakyThrows;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.util.i18n.UtilLocale;
import org.util.io.FileNameValidator;
import org.util.io.current.CurrentPathFactory;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.dialog.JOptionPaneException;
import org.util.swing.dialog.JOptionPaneFileExist;
import org.util.swing.filechooser.FileChooserUtils;
import org.util.swing.filechooser.filter.export.ExporterFileFilter;
import org.util.swing.filechooser.filter.extension.ExtensionFileFilter;
import org.util.swing.io.FileNameValidatorUtils;

public abstract class AbstractExportAction extends AbstractPerformableAction implements ExportableAction {

	private static final Logger log = LoggerFactory.getLogger(AbstractExportAction.class);

	/**
	 * Set on every approval attempt, so after a failed or abandoned export it still holds the last
	 * file tried.
	 */
	private File selectedFile;

	protected AbstractExportAction() {
		super(String.format("%s...", UtilLocale.getUtilString("Export.text")));
	}

	protected AbstractExportAction(String name) {
		super(String.format("%s %s...", UtilLocale.getUtilString("Export.text"), name));
	}

	protected AbstractExportAction(String name, Icon smallIcon) {
		super(String.format("%s %s...", UtilLocale.getUtilString("Export.text"), name), smallIcon);
	}

	/**
	 * SneakyThrows lets checked exceptions from exportTo propagate unchecked to the catch block in
	 * approveSelection.
	 */
	@SneakyThrows
	protected void exportFile(FileFilter fileFilter, File exportFile) {
		((ExporterFileFilter)fileFilter).exportTo(exportFile);
	}

	@Override
	public File getSelectedFile() {
		return selectedFile;
	}

	protected abstract void installFileChooser(JFileChooser fileChooser);

	@Override
	public boolean isActionPerformed(ActionEvent e) {
		try {
			JFileChooser fileChooser = new JFileChooser(CurrentPathFactory.getCurrentPath().getPath()) {

				@Override
				public void approveSelection() {
					selectedFile = getSelectedFile();

					// The path is saved before any check, so a rejected name still moves the start
					// folder of the next dialog.
					CurrentPathFactory.getCurrentPath().setPath(selectedFile);

					if (!FileNameValidatorUtils.validateFileName(this, selectedFile, new FileNameValidator())) {
						return;
					}

					if (selectedFile.isFile()) {
						if (!JOptionPaneFileExist.replaceFile(this, selectedFile)) {
							return;
						}
					}

					try {
						WindowUtilities.setCursor(this, Cursor.WAIT_CURSOR);
						log.info("Exporting to file '{}'", selectedFile);
						exportFile(getFileFilter(), selectedFile);
					}
					catch (Exception ex) {
						log.error("Exporting error", ex);
						JOptionPaneException.showExceptionDialog(this, ex);
						// Returning without calling super leaves the dialog open for another
						// choice.
						return;
					}
					finally {
						WindowUtilities.setCursor(this, Cursor.DEFAULT_CURSOR);
					}

					super.approveSelection();
				}

				@Override
				public File getSelectedFile() {
					return getFileFilter() == null ? super.getSelectedFile()
							: ((ExtensionFileFilter)getFileFilter()).appendExtension(super.getSelectedFile());
				}
			};
			// With the accept-all filter off, getFileFilter returns an installed filter whenever a
			// subclass adds one.
			fileChooser.setAcceptAllFileFilterUsed(false);
			FileChooserUtils.installFileNameFormatterInFileChooser(fileChooser);
			installFileChooser(fileChooser);
			return fileChooser.showSaveDialog(SwingUtilities.getWindowAncestor(e.getSource())) == JFileChooser.APPROVE_OPTION;
		}
		catch (Exception ex) {
			log.error("Exporting action failed", ex);
			JOptionPaneException.showExceptionDialog(SwingUtilities.getWindowAncestor(e.getSource()), ex);
			return false;
		}
	}
}
