/*
 * Verifies that DefaultOptionSupport turns OK/Cancel actions into pane option buttons, with OK at
 * index 0 and Cancel at index 1. The first test ties OK's enabled state to a boolean model and
 * checks that the initial option follows it. The second wraps the actions with a validation
 * result, so OK reports errors and leaves the pane open until the result is empty. Each test shows
 * a non-modal dialog through show and disposes it at the end.
 */
package org.util.swing.option;

import static org.junit.jupiter.api.Assertions.*;

import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.util.DefaultValidationResultModel;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.util.swing.ModalAnswer;
import org.util.swing.action.ok_cancel.OkCancelActionSupport;
import org.util.swing.action.ok_cancel.controller.DefaultOkCancelActionController;
import org.util.swing.dialog.JOptionPaneAction;
import org.util.swing.jgoodies.validation.DefaultOkCancelValidatableActionSupport;

/** OK/Cancel options. */
class DefaultOptionSupportTest {

    /**
     * Non-modal, so the test thread returns from setVisible and can click the buttons itself.
     */
    private static JDialog show(JOptionPane pane) {
        JDialog dialog = pane.createDialog("Options");
        dialog.setModal(false);
        dialog.setVisible(true);
        return dialog;
    }

    @Test
    void optionsCloseThePaneAndOkFollowsItsModel() {
        OkCancelActionSupport actions = JOptionPaneAction.createOkCancelActionSupport();
        ValueHolder okEnabled = new ValueHolder(false);
        // The controller drives OK's enabled state from okEnabled, which starts false.
        new DefaultOkCancelActionController(okEnabled).control(actions);
        OptionSupport options = new DefaultOptionSupport(actions);
        JButton ok = (JButton) options.getOptions()[0], cancel = (JButton) options.getOptions()[1];
        assertFalse(ok.isEnabled());
        // While OK is disabled the initial option falls back to Cancel. Once OK is enabled, it
        // becomes the initial option.
        assertSame(cancel, options.getInitialOption());
        okEnabled.setValue(true);
        assertSame(ok, options.getInitialOption());
        JOptionPane pane = new JOptionPane("?", JOptionPane.QUESTION_MESSAGE, JOptionPane.DEFAULT_OPTION, null, options.getOptions());
        JDialog dialog = show(pane);
        // Clicking an option puts that button into the pane's value, which closes the dialog.
        cancel.doClick();
        assertSame(cancel, pane.getValue());
        assertFalse(dialog.isShowing());
        dialog.dispose();
    }

    @Test
    void okShowsTheReportAndStaysOpenWhileThereAreErrors() {
        DefaultValidationResultModel result = new DefaultValidationResultModel();
        ValidationResult errors = new ValidationResult();
        errors.addError("E1");
        // A single error, E1, makes the first OK click fail.
        result.setResult(errors);
        OptionSupport options = new DefaultOptionSupport(new DefaultOkCancelValidatableActionSupport(result, JOptionPaneAction.createOkCancelActionSupport()));
        JButton ok = (JButton) options.getOptions()[0];
        JOptionPane pane = new JOptionPane("?", JOptionPane.QUESTION_MESSAGE, JOptionPane.DEFAULT_OPTION, null, options.getOptions());
        JDialog dialog = show(pane);
        String[] report = new String[1];
        // The report opens as a modal message pane. The helper records its text and closes it so
        // that ok.doClick returns.
        ModalAnswer.inBackground(() -> ModalAnswer.await(JTextPane.class, p -> {
            report[0] = p.getText();
            ((JOptionPane) SwingUtilities.getAncestorOfClass(JOptionPane.class, p)).setValue(JOptionPane.OK_OPTION);
        }));
        ok.doClick();
        assertEquals("E1", report[0]);
        // UNINITIALIZED_VALUE means the refused click never set a value on the pane.
        assertSame(JOptionPane.UNINITIALIZED_VALUE, pane.getValue());
        assertTrue(dialog.isShowing());
        // An empty result lets the second click through.
        result.setResult(ValidationResult.EMPTY);
        ok.doClick();
        assertSame(ok, pane.getValue());
        assertFalse(dialog.isShowing());
        dialog.dispose();
    }
}
