/*
 * Wraps another DialogCallback so that it runs once a dialog holding a JOptionPane has been
 * closed. When callback is applied, it looks for the first JOptionPane in the dialog. If it finds
 * one, it switches the dialog to DO_NOTHING_ON_CLOSE and attaches a ClosedHandler. On
 * windowClosed, that handler runs the wrapped callback and then sets the pane's value to
 * CLOSED_OPTION. Dialogs without a JOptionPane are left untouched.
 */
package org.util.swing.dialog.callback;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.WindowConstants;

import org.util.awt.ContainerUtils;

public final class ClosedDialogCallback implements DialogCallback {
    @Override
    public void callback(JDialog dialog) {
        JOptionPane optionPane =
          (JOptionPane) ContainerUtils.getFirstComponentInContainer(dialog, JOptionPane.class);
        if (optionPane != null) {
            dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
            dialog.addWindowListener(new ClosedHandler(dialog, optionPane));
        }
    }

    private final DialogCallback dialogCallback;

    public ClosedDialogCallback(DialogCallback dialogCallback) {
        this.dialogCallback = dialogCallback;
    }

    /**
     * Inner class so it can reach the enclosing dialogCallback; it holds the dialog and pane
     * captured when callback ran.
     */
    private final class ClosedHandler extends WindowAdapter {
        private final JDialog dialog;
        private final JOptionPane optionPane;

        public ClosedHandler(JDialog dialog, JOptionPane optionPane) {
            this.dialog = dialog;
            this.optionPane = optionPane;
        }

        @Override
        public void windowClosed(WindowEvent we) {
            dialogCallback.callback(dialog);
            // Runs after the wrapped callback, so that callback still sees the pane's previous
            // value.
            optionPane.setValue(JOptionPane.CLOSED_OPTION);
        }
    }
}
