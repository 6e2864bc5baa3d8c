package org.util.swing.object.io.open;

import com.jgoodies.binding.value.ValueModel;

import javax.swing.Action;

/**
 * The openable adapter for the open actions.
 */
public interface OpenableAdapter {

    /**
     * Gets the file model.
     * 
     * @return the file model
     */
    public abstract ValueModel getFileModel();

    /**
     * Gets the object model.
     * 
     * @return the object model
     */
    public abstract ValueModel getObjectModel();

    /**
     * Release the value models.
     */
    public abstract void release();

    /**
     * Gets the open action.
     * 
     * @return the open action
     */
    public abstract Action getOpenAction();
}
