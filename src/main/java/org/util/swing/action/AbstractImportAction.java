/*
 * Base for import actions: it shows an open dialog at the shared current path and runs a checked
 * pipeline when a file is approved. The file is stored and the current path is updated. Then
 * validateFile, importFile, validateImport and applyImport run in that order under a wait cursor.
 * A failed validation, a false result from applyImport or an exception keeps the dialog open. The
 * default hooks accept everything and import null, so subclasses override importFile and whichever
 * checks they need.
 */
package org.util.swing.action;

import com.jgoodies.validation.ValidationResult;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.util.i18n.UtilLocale;
import org.util.io.current.CurrentPathFactory;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.dialog.JOptionPaneException;
import org.util.swing.jgoodies.validation.JOptionPaneValidationResult;

public abstract class AbstractImportAction<Import> extends AbstractPerformableAction
		implements ImportableAction<Import> {

	private static final Logger log = LoggerFactory.getLogger(AbstractImportAction.class);

	private File selectedFile;
	/**
	 * Assigned before validateImport runs, so it holds the last imported value even when
	 * validation or applying rejected it.
	 */
	private Import imported;

	protected AbstractImportAction() {
		super(String.format("%s...", UtilLocale.getUtilString("Import.text")));
	}

	protected AbstractImportAction(String name) {
		super(String.format("%s %s...", UtilLocale.getUtilString("Import.text"), name));
	}

	/**
	 * Also gets the triggering event; returning false keeps the dialog open.
	 */
	protected boolean applyImport(Import imported, ActionEvent actionEvent) {
		return true;
	}

	protected Import importFile(FileFilter fileFilter, File importFile) {
		return null;
	}

	@Override
	public Import getImported() {
		return imported;
	}

	@Override
	public File getSelectedFile() {
		return selectedFile;
	}

	protected void installFileChooser(JFileChooser fileChooser) {
	}

	@Override
	public boolean isActionPerformed(ActionEvent e) {
		try {
			JFileChooser fileChooser = new JFileChooser(CurrentPathFactory.getCurrentPath().getPath()) {

				@Override
				public void approveSelection() {
					selectedFile = getSelectedFile();

					CurrentPathFactory.getCurrentPath().setPath(selectedFile);

					log.info("Importing file '{}'", selectedFile);

					try {
						WindowUtilities.setCursor(this, Cursor.WAIT_CURSOR);
						// Both file hooks receive the filter currently selected in the dialog.
						ValidationResult validation = validateFile(getFileFilter(), selectedFile);

						if (!checkValidation(validation)) {
							return;
						}

						imported = importFile(getFileFilter(), selectedFile);
						validation = validateImport(imported);

						if (!checkValidation(validation)) {
							return;
						}

						if (!applyImport(imported, e)) {
							return;
						}

						super.approveSelection();
					}
					catch (Exception ex) {
						log.error("Importing error", ex);
						JOptionPaneException.showExceptionDialog(this, ex);
						return;
					}
					finally {
						// Also runs on the early returns, so the cursor is reset however the
						// approval ends.
						WindowUtilities.setCursor(this, Cursor.DEFAULT_CURSOR);
					}
				}

				// An empty result passes with only a log line. Otherwise the dialog is always
				// shown: errors reject whatever option is chosen, warnings alone pass only on YES,
				// and a result with neither passes.
				private boolean checkValidation(ValidationResult validation) {
					if (!validation.isEmpty()) {
						if (validation.hasErrors()) {
							log.error("Validation error(s) '{}'", validation.getErrors());
						}
						else if (validation.hasWarnings()) {
							log.warn("Validation warning(s) '{}'", validation.getWarnings());
						}

						int option = JOptionPaneValidationResult.showValidationResultDialog(this, validation);

						// && binds tighter than ||, so this reads as hasErrors or (hasWarnings and
						// not YES).
						if (validation.hasErrors() || validation.hasWarnings() && option != JOptionPane.YES_OPTION) {
							return false;
						}
					}
					else {
						log.info("Validation result '{}'", validation);
					}

					return true;
				}
			};
			installFileChooser(fileChooser);
			return fileChooser.showOpenDialog(SwingUtilities.getWindowAncestor(e.getSource())) == JFileChooser.APPROVE_OPTION;
		}
		catch (Exception ex) {
			log.error("Importing action failed", ex);
			JOptionPaneException.showExceptionDialog(SwingUtilities.getWindowAncestor(e.getSource()), ex);
			return false;
		}
	}

	protected ValidationResult validateFile(FileFilter fileFilter, File importFile) {
		return ValidationResult.EMPTY;
	}

	protected ValidationResult validateImport(Import imported) {
		return ValidationResult.EMPTY;
	}
}
