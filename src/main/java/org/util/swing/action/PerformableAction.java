package org.util.swing.action;

import java.awt.event.ActionEvent;

import javax.swing.Action;

public interface PerformableAction extends Action {

    /**
     * Performs the action; true when it was performed, so a caller may go on.
     */
    boolean isActionPerformed(ActionEvent e);
}
