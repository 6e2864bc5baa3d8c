package org.util.swing.object.io.save;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.util.awt.ContainerUtils;
import org.util.swing.action.PerformableAction;
import org.util.swing.dialog.JOptionPaneException;
import org.util.swing.dialog.callback.DialogCallback;

/**
 * The saveable dialog callback for a JOptionPane dialog.
 */
public class SaveableDialogCallback implements DialogCallback {

    // the logger
    private static final Logger log = LoggerFactory
            .getLogger(SaveableDialogCallback.class);
    // the performable action for the frame and option pane
    private final PerformableAction performableAction;

    /**
     * The constructor with the performable action.
     * 
     * @param performableAction
     *            the performable action
     */
    public SaveableDialogCallback(final PerformableAction performableAction) {
        // The same performable action guards both the window close button and the Escape key.
        this.performableAction = performableAction;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.util.swing.dialog.callback.DialogCallback#callback(javax
     * .swing.JDialog)
     */
    @Override
    public void callback(JDialog dialog) {
        // Without DO_NOTHING_ON_CLOSE the dialog would close before the handler could ask to save.
        // Escape is rebound on the option pane so it goes through the same guard instead of
        // closing directly. If a step fails, the error is shown and only the steps before it take
        // effect.
        try {
            // close the dialog by the outside handler
            dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
            // add a window listener
            dialog.addWindowListener(new SaveableWindowHandler(
                    performableAction));
            // get the optionPane handler
            final JOptionPane optionPane = (JOptionPane) ContainerUtils
                    .getFirstComponentInContainer(dialog, JOptionPane.class);
            // bind the escape key to the ESCAPE action
            optionPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(
                    KeyStroke.getKeyStroke("ESCAPE"), "ESCAPE");
            // bind the escape action to the exit action
            optionPane.getActionMap().put("ESCAPE",
                    new SaveableEscapeAction(performableAction));
        } catch (Exception exception) {
            // log the error
            log.error("Saveable dialog callback failed", exception);
            // show the error
            JOptionPaneException.showExceptionDialog(dialog, exception);
        }
    }
}
