package org.util.swing.object.io.save;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.util.i18n.UtilLocale;
import org.util.object.io.save.Saveable;
import org.util.swing.SwingUtilities;
import org.util.swing.action.AbstractPerformableAction;
import org.util.swing.action.PerformableAction;
import org.util.swing.dialog.JOptionPaneException;

/**
 * The saveable action for the save operations.
 */
public class SaveableAction extends AbstractPerformableAction {

    // the logger
    private static final Logger log = LoggerFactory
            .getLogger(SaveableAction.class);
    // the saveable handler
    private final Saveable saveable;
    // the saveable message
    private final String saveableMessage;
    // the saveable title
    private final String saveableTitle;
    // the save action
    private final PerformableAction saveAction;

    /**
     * Gets the saveable message.
     * 
     * @return the saveable message
     */
    private String getSaveableMessage() {

        // When a file is set, its name is quoted after the message. For example, "Save changes"
        // with data.txt becomes "Save changes 'data.txt'".
        return UtilLocale.getUtilQuestionString(saveable.getFile() != null
                ? String.format("%s '%s'", saveableMessage, saveable
                .getFile().getName()) : saveableMessage);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.util.swing.action.PerformableAction#isActionPerformed(
     * java.awt.event.ActionEvent)
     */
    @Override
    public boolean isActionPerformed(ActionEvent e) {
        try {
            // check if saveable bean changed
            if (!saveable.isSaveable()) {
                // With nothing to save, the user is not asked and the caller may go on at once.
                return true;
            }
            // ask the user whether to save
            final int selectedValue = JOptionPane.showConfirmDialog(
                    SwingUtilities.getWindowAncestor(e.getSource()),
                    getSaveableMessage(), saveableTitle, JOptionPane.YES_NO_CANCEL_OPTION);

            // Any answer not handled below leaves the result false, so the caller does not go on.
            boolean actionPerformed = false;

            switch (selectedValue) {
            // check if yes was answered
            case JOptionPane.YES_OPTION:
                // save the data model
                actionPerformed = saveAction.isActionPerformed(e);
                // return the result of the save action
                break;
            // check if no was answered
            case JOptionPane.NO_OPTION:
                // return true
                actionPerformed = true;
                // No discards the changes and still lets the caller go on.
                break;
            // check if the dialog was closed by the cancel button
            case JOptionPane.CANCEL_OPTION:
            // Closing the dialog without choosing is treated the same as Cancel.
            case JOptionPane.CLOSED_OPTION:
                // return false
                actionPerformed = false;
                break;
            }
            return actionPerformed;
        } catch (Exception exception) {
            // log the error
            log.error("Saveable action failed", exception);
            // show the error
            JOptionPaneException.showExceptionDialog(SwingUtilities
                    .getWindowAncestor(e.getSource()), exception);
            // Failures are logged and shown, then treated as a cancel.
            return false;
        }
    }

    /**
     * The constructor with the saveable and saveas actions.
     * 
     * @param saveable
     *            the saveable
     * @param saveableMessage
     *            the saveable message
     * @param saveableTitle
     *            the saveable title
     * @param saveAction
     *            the save action
     */
    public SaveableAction(final Saveable saveable, final String saveableMessage, final String saveableTitle, PerformableAction saveAction) {
        this.saveable = saveable;
        this.saveableMessage = saveableMessage;
        this.saveableTitle = saveableTitle;
        this.saveAction = saveAction;
    }
}
