/*
 * Adds a validation gate in front of a FileExportable. An empty validation result delegates the
 * export directly. Otherwise messages are logged and shown in a dialog before any export is
 * attempted. One constructor wraps a FileExporter in a DefaultFileExportable and hands it to the
 * other, so both paths end in the same delegate.
 */
package org.util.swing.jgoodies.validation;

import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.ValidationResultModel;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.util.io.FileExportable;
import org.util.io.FileExporter;
import org.util.swing.SwingUtilities;
import org.util.swing.io.DefaultFileExportable;

/**
 * Decorator for <code>FileExportable</code>s which validates also.
 * <p>
 * If the validation succeeds the {@link FileExportable} will be delegated.
 */
public class ValidatableFileExportable implements FileExportable {
	
	private static final Logger log = LoggerFactory.getLogger(ValidatableFileExportable.class);
	
	private final ValidationResultModel validationResultModel;
	/**
	 * The delegate that actually writes the file; it is reached only after the validation check
	 * passes.
	 */
	private final FileExportable fileExportable;

	/**
	 * Convenience path: the exporter is adapted into a DefaultFileExportable and passed to the
	 * other constructor.
	 */
	public ValidatableFileExportable(final ValidationResultModel validationResultModel, final FileExporter fileExporter) {
		this(validationResultModel, new DefaultFileExportable(fileExporter));
	}
	
	@Override
	public boolean isFileExported(final File selectedFile, final ActionEvent e) {
		// Fetched on every call, so the check reflects the latest run of whatever validation
		// support feeds this model.
		final ValidationResult validationResult = validationResultModel.getResult();
		if (validationResult.isEmpty()) {
			return fileExportable.isFileExported(selectedFile, e);
		} else {
			if (validationResult.hasErrors()) log.error("Validation error(s) '{}'", validationResult.getMessagesText());
			if (validationResult.hasWarnings()) log.warn("Validation warning(s) '{}'", validationResult.getMessagesText());
			// The dialog is shown relative to the window that owns the component that fired the
			// event; its selected option decides whether warnings are accepted.
			final int option = JOptionPaneValidationResult.showValidationResultDialog(SwingUtilities.getWindowAncestor(e.getSource()), validationResult);
			// Errors always give false regardless of the chosen option; warnings alone export only
			// on OK.
			return option == JOptionPane.OK_OPTION && !validationResult.hasErrors() && fileExportable.isFileExported(selectedFile, e);
		}
	}

	/**
	 * Both references are kept as given, and the validation result model is only read, never
	 * updated here.
	 */
	public ValidatableFileExportable(final ValidationResultModel validationResultModel, final FileExportable fileExportable) {
		this.validationResultModel = validationResultModel;
		this.fileExportable = fileExportable;
	}

}
