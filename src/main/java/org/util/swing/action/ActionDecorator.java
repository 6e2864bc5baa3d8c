package org.util.swing.action;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Action;

/**
 * Forwards every Action call unchanged to the wrapped action, so a subclass only overrides the
 * calls whose behaviour it changes. Listeners added here are registered on the wrapped action.
 */
public class ActionDecorator implements Action {

    private final Action action;

    public ActionDecorator(Action action) {
        this.action = action;
    }

    public Action getAction() {
        return action;
    }

    /**
     * Holds nothing of its own; subclasses release what they hold.
     */
    public void release() {
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        action.actionPerformed(e);
    }

    @Override
    public Object getValue(String key) {
        return action.getValue(key);
    }

    @Override
    public void putValue(String key, Object value) {
        action.putValue(key, value);
    }

    @Override
    public void setEnabled(boolean b) {
        action.setEnabled(b);
    }

    @Override
    public boolean isEnabled() {
        return action.isEnabled();
    }

    @Override
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        action.addPropertyChangeListener(listener);
    }

    @Override
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        action.removePropertyChangeListener(listener);
    }
}
