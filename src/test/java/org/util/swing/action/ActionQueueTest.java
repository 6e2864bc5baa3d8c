/*
 * Checks ActionQueue, built from a decorated action followed by queued actions. Enabled queued
 * actions run in order and disabled ones are skipped. A plain Action runs through actionPerformed
 * and counts as performed. The decorated action runs last, and only if every queued one succeeds.
 * The queue's enabled state follows its queued actions.
 */
package org.util.swing.action;

import static org.junit.jupiter.api.Assertions.*;

import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.util.DefaultValidationResultModel;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JOptionPane;

import org.junit.jupiter.api.Test;
import org.util.swing.ModalAnswer;
import org.util.swing.jgoodies.validation.ValidatableAction;

/** Action queue. */
class ActionQueueTest {

    /**
     * Shared by all test actions, so it records the order in which they ran.
     */
    private final List<String> log = new ArrayList<>();
    private final ActionEvent event = new ActionEvent(new JButton(), ActionEvent.ACTION_PERFORMED, "");

    /**
     * A performable action that logs its name and then reports a fixed outcome.
     */
    private Action action(String name, boolean performed) {
        return new AbstractPerformableAction() {
            @Override
            public boolean isActionPerformed(ActionEvent e) {
                log.add(name);
                return performed;
            }
        };
    }

    @Test
    void enabledActionsRunInOrderBeforeTheDecoratedAction() {
        Action off = action("off", true);
        off.setEnabled(false);
        Action plain = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                log.add("plain");
            }
        };
        // The first argument is the decorated action; "off" is disabled and never logs, and
        // "plain" is run between the others.
        assertTrue(new ActionQueue(action("decorated", true), action("a", true), off, plain).isActionPerformed(event));
        assertEquals(List.of("a", "plain", "decorated"), log);
    }

    @Test
    void aFailureStopsTheRestAndTheDecoratedAction() {
        // "a" fails, so neither "b" nor the decorated action runs, and only "a" is logged.
        assertFalse(new ActionQueue(action("decorated", true), action("a", false), action("b", true)).isActionPerformed(event));
        DefaultValidationResultModel result = new DefaultValidationResultModel();
        ValidationResult errors = new ValidationResult();
        errors.addError("E1");
        result.setResult(errors);
        // The invalid result makes ValidatableAction show a message dialog; the background answer
        // presses OK.
        ModalAnswer.inBackground(() -> ModalAnswer.await(JOptionPane.class, p -> p.setValue(JOptionPane.OK_OPTION)));
        ValidatableAction invalid = new ValidatableAction(result, action("v", true));
        // Validation fails before the wrapped "v" runs, so the log still holds only the "a" from
        // the earlier call.
        assertFalse(new ActionQueue(action("decorated", true), invalid, action("b", true)).isActionPerformed(event));
        assertEquals(List.of("a"), log);
    }

    @Test
    void enablingAQueuedActionEnablesTheQueue() {
        Action queued = action("a", true);
        queued.setEnabled(false);
        ActionQueue queue = new ActionQueue(action("decorated", true), queued);
        // The decorated action is enabled, yet the queue is disabled while its only queued action
        // is.
        assertFalse(queue.isEnabled());
        queued.setEnabled(true);
        assertTrue(queue.isEnabled());
    }
}
