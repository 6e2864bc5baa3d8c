package org.util.swing.object.io.save;

import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.util.awt.ContainerUtils;
import org.util.swing.SwingUtilities;
import org.util.swing.action.PerformableAction;
import org.util.swing.dialog.JOptionPaneException;

/**
 * The saveable window handler for the closing frames or dialogs.
 */
public class SaveableWindowHandler extends WindowAdapter {

    // the logger
    private static final Logger log = LoggerFactory.getLogger(SaveableWindowHandler.class);
    // the performable action for the frame and option pane
    private final PerformableAction performableAction;

    /**
     * The constructor with the performable action.
     * 
     * @param performableAction
     *            the performable action
     */
    public SaveableWindowHandler(PerformableAction performableAction) {
        // This handler is needed because the dialog is set to do nothing on close.
        this.performableAction = performableAction;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * java.awt.event.WindowAdapter#windowClosing(java.awt.event.WindowEvent
     * )
     */
    @Override
    public void windowClosing(WindowEvent e) {
        try {
            // get the dialog from the source
            final JDialog dialog = (JDialog) e.getSource();
            // get the optionPane handler
            final JOptionPane optionPane = (JOptionPane) ContainerUtils
                    .getFirstComponentInContainer(dialog, JOptionPane.class);
            // The window event is wrapped in an ActionEvent with the dialog as its source, so the
            // guard's dialogs are placed over this dialog.
            if (performableAction.isActionPerformed(new ActionEvent(e
                    .getSource(), 0, ""))) {
                // The dialog closes only when the guard allows it. Otherwise the close request is
                // ignored and the dialog stays open.
                optionPane.setValue(JOptionPane.CLOSED_OPTION);
            }
        } catch (Exception exception) {
            // log the error
            log.error("Saveable window closing failed", exception);
            // show the error
            JOptionPaneException.showExceptionDialog(SwingUtilities
                    .getWindowAncestor(e.getSource()), exception);
        }
    }
}
