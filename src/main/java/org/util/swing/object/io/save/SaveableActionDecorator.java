package org.util.swing.object.io.save;

import java.awt.event.ActionEvent;

import javax.swing.Action;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.util.swing.SwingUtilities;
import org.util.swing.action.ActionDecorator;
import org.util.swing.action.PerformableAction;
import org.util.swing.dialog.JOptionPaneException;

/**
 * The saveable action decorator to use for instance as exit action.
 */
public class SaveableActionDecorator extends ActionDecorator {

    // the logger
    private static final Logger log = LoggerFactory.getLogger(SaveableActionDecorator.class);
    // the performable action
    private final PerformableAction performableAction;

    /**
     * The constructor with the performable and the decorated action.
     * 
     * @param performableAction
     *            the performable action
     * @param action
     *            the action to decorate
     */
    public SaveableActionDecorator(final PerformableAction performableAction, final Action action) {
        super(action);
        // The performable action acts as a guard, for instance asking to save before an exit.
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
        // The decorated action runs only when the guard returns true. If the guard throws, the
        // error is shown and the decorated action is skipped.
        try {
            // check if the performable action is performed
            if (performableAction.isActionPerformed(e)) {
                // perform now the decorated action
                super.actionPerformed(e);
            }
        } catch (Exception exception) {
            // log the error
            log.error("Saveable action failed", exception);
            // show the error
            JOptionPaneException.showExceptionDialog(SwingUtilities
                    .getWindowAncestor(e.getSource()), exception);
        }
    }
}
