/*
 * Runs an ExportableAction only after checking the current validation result. An empty result
 * passes straight through to the wrapped action. Otherwise the errors and warnings are logged and
 * shown in a dialog next to the event source's window, and the export then runs only under the
 * rule noted below. getSelectedFile is forwarded unchanged, so callers see the wrapped action's
 * file.
 */
package org.util.swing.jgoodies.validation;

import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.ValidationResultModel;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.util.swing.SwingUtilities;
import org.util.swing.action.AbstractPerformableAction;
import org.util.swing.action.ExportableAction;

/**
 * Decorator for <code>ExportableAction</code>s which validates also.
 * <p>
 * If the validation succeeds the {@link ExportableAction} will be delegated.
 */
public class ValidatableExportableAction extends AbstractPerformableAction implements ExportableAction {
	
	private static final Logger log = LoggerFactory.getLogger(ValidatableExportableAction.class);
	
	/**
	 * Read at each invocation rather than copied at construction, so the decision uses whatever
	 * result is current when the action fires.
	 */
	private final ValidationResultModel validationResultModel;
	private final ExportableAction exportableAction;
	
	@Override
	public File getSelectedFile() {
		return exportableAction.getSelectedFile();
	}
	
	@Override
	public boolean isActionPerformed(final ActionEvent e) {
		final ValidationResult validationResult = validationResultModel.getResult();
		// A result with no messages needs no dialog; the wrapped action's own outcome becomes the
		// return value.
		if (validationResult.isEmpty()) {
			return exportableAction.isActionPerformed(e);
		} else {
			if (validationResult.hasErrors()) log.error("Validation error(s) '{}'", validationResult.getMessagesText());
			if (validationResult.hasWarnings()) log.warn("Validation warning(s) '{}'", validationResult.getMessagesText());
			// The dialog is parented to the window containing the event's source component.
			final int option = JOptionPaneValidationResult.showValidationResultDialog(SwingUtilities.getWindowAncestor(e.getSource()), validationResult);
			// Errors always give false; warnings alone export only when the user picks OK.
			return option == JOptionPane.OK_OPTION && !validationResult.hasErrors() && exportableAction.isActionPerformed(e);
		}
	}

	/**
	 * Both arguments are stored as given; the result model is usually obtained from a
	 * ValidationSupport that keeps it updated.
	 */
	public ValidatableExportableAction(final ValidationResultModel validationResultModel, final ExportableAction exportableAction) {
		this.validationResultModel = validationResultModel;
		this.exportableAction = exportableAction;
	}

}
