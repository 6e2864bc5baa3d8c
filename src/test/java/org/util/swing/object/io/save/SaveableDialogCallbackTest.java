/*
 * Checks that a dialog wrapped by SaveableDialogCallback stays open while the action's
 * isActionPerformed answers false and closes once it answers true. A queue of scripted answers
 * feeds the action, and a background helper makes three close attempts in turn: first a
 * window-closing event, then the pane's Escape binding twice.
 */
package org.util.swing.object.io.save;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

import org.junit.jupiter.api.Test;
import org.util.swing.ModalAnswer;
import org.util.swing.action.AbstractPerformableAction;

/** Guard closing a dialog. */
class SaveableDialogCallbackTest {

    @Test
    void closeButtonAndEscapeCloseOnlyWhenTheSaveableActionAllows() {
        // Three answers for three close attempts: refuse, refuse, allow. Pop would throw if asked
        // a fourth time, and the size check at the end proves all three were used.
        Deque<Boolean> answers = new ArrayDeque<>(List.of(false, false, true));
        JOptionPane pane = new JOptionPane("Edit");
        JDialog dialog = pane.createDialog("Editor");
        new SaveableDialogCallback(new AbstractPerformableAction() {
            @Override
            public boolean isActionPerformed(ActionEvent e) {
                return answers.pop();
            }
        }).callback(dialog);

        ModalAnswer.inBackground(() -> {
            // The first attempt goes through the window's close path. The next two go through the
            // pane's Escape action.
            ModalAnswer.await(JOptionPane.class, p -> dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING)));
            ModalAnswer.await(JOptionPane.class, p -> escape(p));
            ModalAnswer.await(JOptionPane.class, p -> escape(p));
        });
        dialog.setVisible(true);

        assertEquals(0, answers.size());
        // CLOSED_OPTION shows that the pane was closed by a close gesture rather than by a button
        // value.
        assertEquals(JOptionPane.CLOSED_OPTION, pane.getValue());
    }

    /**
     * Looks up the action bound to Escape in the pane's focused-window input map and runs it
     * directly, so no real key event or focus is needed.
     */
    private static void escape(JOptionPane pane) {
        Object key = pane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).get(KeyStroke.getKeyStroke("ESCAPE"));
        pane.getActionMap().get(key).actionPerformed(new ActionEvent(pane, ActionEvent.ACTION_PERFORMED, null));
    }
}
