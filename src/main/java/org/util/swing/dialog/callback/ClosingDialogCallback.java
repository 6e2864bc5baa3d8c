/*
 * Wraps another DialogCallback so that it runs when the user dismisses a dialog by three routes:
 * the window close control, the Escape key, or the root pane's "press" action while the default
 * button is an option-pane button. callback always replaces the root pane's "press" action with a
 * PressAction that delegates to the one it replaces. When the dialog contains a JOptionPane,
 * callback also binds Escape on that pane and intercepts window closing. On the closing and Escape
 * routes, the wrapped callback runs first and then the pane's value becomes CLOSED_OPTION.
 */
package org.util.swing.dialog.callback;

import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;

import org.util.awt.ContainerUtils;

public final class ClosingDialogCallback implements DialogCallback {
    private final DialogCallback dialogCallback;

    @Override
    public void callback(JDialog dialog) {
        installDialogActionMap(dialog);
        JOptionPane optionPane =
          (JOptionPane) ContainerUtils.getFirstComponentInContainer(dialog, JOptionPane.class);
        if (optionPane != null) {
            installOptionPaneActionMap(dialog, optionPane);
            installDialogClosingHandler(dialog, optionPane);
        }
    }

    /**
     * The existing "press" action is read before the put so the new PressAction can delegate to
     * it.
     */
    private void installDialogActionMap(JDialog dialog) {
        final ActionMap rootPaneActionMap = dialog.getRootPane().getActionMap();
        rootPaneActionMap.put(PRESS, new PressAction(dialog, rootPaneActionMap.get(PRESS)));
    }

    private void installDialogClosingHandler(JDialog dialog, JOptionPane optionPane) {
        // With DO_NOTHING_ON_CLOSE, the window close control does not hide the dialog itself;
        // ClosingHandler handles it by running the callback and setting the pane's value.
        dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new ClosingHandler(dialog, optionPane));
    }

    private void installOptionPaneActionMap(JDialog dialog, JOptionPane optionPane) {
        // WHEN_IN_FOCUSED_WINDOW makes Escape fire while any component of the dialog has focus,
        // not only when the option pane itself is focused.
        optionPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
          .put(KeyStroke.getKeyStroke(ESCAPE), ESCAPE);
        optionPane.getActionMap().put(ESCAPE, new EscapeAction(dialog, optionPane));
    }

    /**
     * Shared key used both in the input map and in the action map, linking the Escape keystroke to
     * EscapeAction.
     */
    private static final String ESCAPE = "ESCAPE";
    /**
     * Key of the root pane's existing action that PressAction wraps.
     */
    private static final String PRESS = "press";

    public ClosingDialogCallback(DialogCallback dialogCallback) {
        this.dialogCallback = dialogCallback;
    }

    private final class ClosingHandler extends WindowAdapter {
        private final JDialog dialog;
        private final JOptionPane optionPane;

        public ClosingHandler(JDialog dialog, JOptionPane optionPane) {
            this.dialog = dialog;
            this.optionPane = optionPane;
        }

        @Override
        public void windowClosing(WindowEvent we) {
            dialogCallback.callback(dialog);
            optionPane.setValue(JOptionPane.CLOSED_OPTION);
        }
    }

    /**
     * Bound to Escape; it treats the key exactly like closing the window.
     */
    private final class EscapeAction extends AbstractAction {
        private final JDialog dialog;
        private final JOptionPane optionPane;

        public EscapeAction(JDialog dialog, JOptionPane optionPane) {
            this.dialog = dialog;
            this.optionPane = optionPane;
        }

        @Override
        public void actionPerformed(ActionEvent ae) {
            dialogCallback.callback(dialog);
            optionPane.setValue(JOptionPane.CLOSED_OPTION);
        }
    }

    private final class PressAction extends AbstractAction {
        private final JDialog dialog;
        private final Action pressAction;

        public PressAction(JDialog dialog, Action pressAction) {
            this.dialog = dialog;
            this.pressAction = pressAction;
        }

        @Override public void actionPerformed(ActionEvent ae) {
            // The cast relies on this action being installed in the root pane's action map, so the
            // root pane is the event source.
            JRootPane rootPane = (JRootPane) ae.getSource();
            // The wrapped callback runs only when the default button is named "OptionPane.button".
            // The original press action runs in every case afterward.
            if ("OptionPane.button".equals(rootPane.getDefaultButton().getName())) {
                dialogCallback.callback(dialog);
            }
            pressAction.actionPerformed(ae);
        }
    }
}
