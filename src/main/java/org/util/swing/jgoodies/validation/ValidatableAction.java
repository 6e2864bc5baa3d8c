package org.util.swing.jgoodies.validation;

import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.ValidationResultModel;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.util.swing.SwingUtilities;
import org.util.swing.action.PerformableAction;
import org.util.swing.action.PerformableActionDecorator;
import org.util.swing.dialog.JOptionPaneAction;

/**
 * Decorator for <code>PerformableAction</code>s which validates also.
 * <p>
 * If the validation succeeds the {@link PerformableActionDecorator} will be delegated.
 */
public class ValidatableAction extends PerformableActionDecorator implements PerformableAction {
	
	private static final Logger log = LoggerFactory.getLogger(ValidatableAction.class);
	
	private final ValidationResultModel validationResultModel;
	private boolean valid;

	public ValidatableAction(final ValidationResultModel validationResultModel, final Action action) {
		super(action);
		this.validationResultModel = validationResultModel;
	}
	
	public ValidatableAction(final ValidationSupport validationSupport, final Action action) {
		this(validationSupport.getValidationResultModel(), action);
	}
	
	/**
	 * Factory method for creating an array of ok+cancel actions with ok-action 
	 * wrapped by a <code>ValidatableAction</code> using defaults for ok+cancel text.
	 * 
	 * @param validationResultModel the required <code>ValidationResultModel</code>
	 * @return an array of ok+cancel actions
	 */
	public static Action[] createOkValidatableCancelActions(final ValidationResultModel validationResultModel) {
		return createOkValidatableCancelActions(validationResultModel, JOptionPaneAction.createOkCancelActions());
	}
	
	/**
	 * Decorates the first action of the given <code>actions</code> argument 
	 * with {@link ValidatableAction} support.
	 * <p>
	 * Factory method for creating an array of ok+cancel actions with ok-action 
	 * wrapped by a <code>ValidatableAction</code> from a 2 elements sized 
	 * array of actions.
	 * 
	 * @param validationResultModel the required <code>ValidationResultModel</code>
	 * @param actions an actions array with two elements for <code>ok</code> + <code>cancel</code> 
	 * @return an array of ok+cancel actions
	 */
	public static Action[] createOkValidatableCancelActions(final ValidationResultModel validationResultModel, final Action[] actions) {
		// Checked only with assertions enabled; otherwise a shorter array fails at the next line
		// and extra elements are dropped.
		assert (actions.length == 2);
		return new Action[]{new ValidatableAction(validationResultModel, actions[0]), actions[1]};
	}
	
	@Override
	public void actionPerformed(final ActionEvent e) {
		// The outcome is dropped because Swing's actionPerformed returns nothing; isValid() still
		// reports it.
		isActionPerformed(e);
	}
	
	@Override
	public boolean isActionPerformed(final ActionEvent e) {
		// Stored before delegating, so isValid() reflects the last validation even when the
		// delegate is never run.
		valid = validationActionPerformed(e);
		return valid ? super.isActionPerformed(e) : false;
	}
	
	@Override
	public boolean isPerformed(final ActionEvent e) {
		// Each call validates again and may show the dialog again.
		return isActionPerformed(e);
	}
	
	/**
	 * Validate the <code>ValidationResult</code> and returns true only if the result is empty 
	 * or will be accepted by user selection of ok button on the
	 * <code>JOptionPane</code> triggered for error or warnings. 
	 */
	private boolean validationActionPerformed(final ActionEvent e) {
		final ValidationResult validationResult = validationResultModel.getResult();
		if (validationResult.isEmpty()) {
			return true;
		} else {
			if (validationResult.hasErrors()) log.error("Validation error(s) '{}'", validationResult.getMessagesText());
			if (validationResult.hasWarnings()) log.warn("Validation warning(s) '{}'", validationResult.getMessagesText());
			// The dialog is parented to the window holding the event source.
			final int option = JOptionPaneValidationResult.showValidationResultDialog(SwingUtilities.getWindowAncestor(e.getSource()), validationResult);
			// Errors always block, even if OK is chosen; warnings alone pass only when the user
			// picks OK.
			return option == JOptionPane.OK_OPTION && !validationResult.hasErrors();
		}
	}
	
	/** Identifies whether last validation result has been accepted. */
	public boolean isValid() {
		return valid;
	}

}
