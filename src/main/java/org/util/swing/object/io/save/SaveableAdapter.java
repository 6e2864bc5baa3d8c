package org.util.swing.object.io.save;

import com.jgoodies.binding.value.ValueModel;

import javax.swing.Action;

import org.util.swing.action.PerformableAction;

/**
 * The saveable adapter for the save actions.
 */
public interface SaveableAdapter {

    /**
     * Gets the file model.
     * 
     * @return the file model
     */
    public abstract ValueModel getFileModel();

    /**
     * Gets the initial object model.
     * 
     * @return the initial object model
     */
    public abstract ValueModel getInitialObjectModel();

    /**
     * Release the value models.
     */
    public abstract void release();

    /**
     * Gets the save action.
     * 
     * @return the save action
     */
    public abstract Action getSaveAction();

    /**
     * Gets the save as action.
     * 
     * @return the save as action
     */
    public abstract Action getSaveAsAction();

    /**
     * Gets the saveable action.
     * 
     * @return the saveable action
     */
    public abstract PerformableAction getSaveableAction();
}
