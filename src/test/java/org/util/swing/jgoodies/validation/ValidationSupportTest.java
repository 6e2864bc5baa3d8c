/*
 * Checks the validation supports, which rerun a validator when a bean or value model changes and
 * stop after release, and the dialog that reports a ValidationResult. Item is a bean whose name is
 * checked by check, which treats a blank name as an error. The first test drives one bean support
 * and three other supports from the same item and value holder. The second follows a bean that is
 * swapped in a holder, and the third reads the report pane in the background and answers Cancel.
 */
package org.util.swing.jgoodies.validation;

import static org.junit.jupiter.api.Assertions.*;

import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.common.bean.Bean;
import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.ValidationResultModelProvider;
import com.jgoodies.validation.Validator;

import javax.swing.JOptionPane;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.util.swing.ModalAnswer;
import org.util.swing.dialog.JOptionPaneAction;

/** Validate beans and models. */
class ValidationSupportTest {

    static class Item extends Bean {
        String name = "";
        /**
         * Arguments are evaluated left to right, so the old name is read before the assignment in
         * the third argument replaces it.
         */
        void setName(String name) { firePropertyChange("name", this.name, this.name = name); }
    }

    static ValidationResult check(String name) {
        ValidationResult result = new ValidationResult();
        // isBlank makes both an empty name and a name of spaces an error.
        if (name.isBlank()) result.addError("blank");
        return result;
    }

    static final Validator<Item> ITEM = item -> check(item.name);

    @Test
    void resultsFollowBeansAndModelsUntilRelease() {
        Item item = new Item();
        ValueHolder name = new ValueHolder("");
        // The bean support also gets an OK and Cancel action support; only its result model is
        // checked here.
        DefaultBeanValidationSupport<Item> bean = new DefaultBeanValidationSupport<>(item, ITEM, JOptionPaneAction.createOkCancelActionSupport());
        ValidationSupport[] supports = {new DefaultBeanValidationSupport2<>(item, ITEM),
            new DefaultModelValidationSupport<>(name, ValidationSupportTest::check, String.class),
            new ValueModelValidationSupport<>(name, ValidationSupportTest::check, String.class)};
        // Both sources start as empty strings, so every support starts with an error.
        assertErrors(true, bean, supports);
        item.setName("a");
        name.setValue("a");
        assertErrors(false, bean, supports);
        bean.release();
        for (ValidationSupport s : supports) s.release();
        // A single space would be an error, yet results stay free of errors, which shows that
        // nothing validates after release.
        item.setName(" ");
        name.setValue(" ");
        assertErrors(false, bean, supports);
    }

    private static void assertErrors(boolean errors, ValidationResultModelProvider bean, ValidationSupport... supports) {
        assertEquals(errors, bean.getValidationResultModel().hasErrors());
        for (ValidationSupport s : supports) assertEquals(errors, s.getValidationResultModel().hasErrors());
    }

    @Test
    void observableSupportFollowsOnlyTheHeldBean() {
        // first has a blank name and is invalid; second is named b and is valid.
        Item first = new Item(), second = new Item();
        second.setName("b");
        ValueHolder holder = new ValueHolder(first);
        ValidationSupport support = new ObservableModelValidationSupport<>(holder, ITEM, Item.class);
        assertErrors(true, support);
        holder.setValue(second);
        assertErrors(false, support);
        // Swapping in second removes the listener from first.
        assertEquals(0, first.getPropertyChangeListeners().length);
        // Edits to the newly held bean are validated: a blank name brings the error back.
        second.setName("");
        assertErrors(true, support);
        support.release();
        // After release, no listener is left on the held bean either.
        assertEquals(0, second.getPropertyChangeListeners().length);
    }

    @Test
    void reportShowsErrorsBeforeWarnings() {
        ValidationResult result = new ValidationResult();
        result.addWarning("W1");
        // A result with only a warning uses OK_CANCEL_OPTION (2), giving 2 W1. Once an error is
        // added, the option type is DEFAULT_OPTION (-1) and the text is just E1.
        assertEquals(JOptionPane.OK_CANCEL_OPTION + " W1", show(result));
        result.addError("E1");
        assertEquals(JOptionPane.DEFAULT_OPTION + " E1", show(result));
    }

    private static String show(ValidationResult result) {
        String[] seen = new String[1];
        // Waits for the JTextPane holding the report, then reads the option type from its
        // JOptionPane ancestor and answers Cancel.
        ModalAnswer.inBackground(() -> ModalAnswer.await(JTextPane.class, p -> {
            JOptionPane pane = (JOptionPane) SwingUtilities.getAncestorOfClass(JOptionPane.class, p);
            seen[0] = pane.getOptionType() + " " + p.getText();
            pane.setValue(JOptionPane.CANCEL_OPTION);
        }));
        // The dialog returns the option chosen, CANCEL_OPTION here.
        assertEquals(JOptionPane.CANCEL_OPTION, JOptionPaneValidationResult.showValidationResultDialog(null, result));
        return seen[0];
    }
}
