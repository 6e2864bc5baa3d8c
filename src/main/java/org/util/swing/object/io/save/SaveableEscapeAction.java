package org.util.swing.object.io.save;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.util.swing.SwingUtilities;
import org.util.swing.action.PerformableAction;
import org.util.swing.dialog.JOptionPaneException;

/**
 * The escape action for the JOptionPane dialog.
 */
public class SaveableEscapeAction extends AbstractAction {

    // the logger
    private static final Logger log = LoggerFactory.getLogger(SaveableEscapeAction.class);
    // the action for the exit
    private final PerformableAction performableAction;

    /**
     * The constructor with the exit action.
     * 
     * @param performableAction
     *            the performable action
     */
    public SaveableEscapeAction(PerformableAction performableAction) {
        // The dialog ends only when this action returns true.
        this.performableAction = performableAction;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * java.awt.event.ActionListener#actionPerformed(java.awt.event.
     * ActionEvent)
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // The cast depends on the binding being registered on the option pane, which makes the
        // pane the event source.
        try {
            // get the JOptionPane hold by the source
            final JOptionPane optionPane = (JOptionPane) e.getSource();
            // check if the performable action is performed
            if (performableAction.isActionPerformed(e)) {
                // Setting the value ends the option pane dialog, and callers read it as a close.
                // If the guard returns false, the dialog stays open.
                optionPane.setValue(JOptionPane.CLOSED_OPTION);
            }
        } catch (Exception exception) {
            // log the error
            log.error("Saveable escape failed", exception);
            // show the error
            JOptionPaneException.showExceptionDialog(SwingUtilities
                    .getWindowAncestor(e.getSource()), exception);
        }
    }
}
