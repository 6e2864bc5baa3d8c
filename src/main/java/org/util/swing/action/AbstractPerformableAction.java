/*
 * Base for Swing actions that report whether they ran: a subclass implements isActionPerformed,
 * and actionPerformed routes each action event to it.
 */
package org.util.swing.action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

public abstract class AbstractPerformableAction extends AbstractAction implements PerformableAction {

    public AbstractPerformableAction() {
    }

    public AbstractPerformableAction(String name) {
        super(name);
    }

    public AbstractPerformableAction(String name, Icon icon) {
        super(name, icon);
    }

    /**
     * The performed result is discarded here.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        isActionPerformed(e);
    }
}
