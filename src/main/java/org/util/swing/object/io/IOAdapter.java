package org.util.swing.object.io;

import org.util.swing.object.io.open.OpenableAdapter;
import org.util.swing.object.io.save.SaveableAdapter;

/**
 * The IO adapter for the file actions.
 */
public interface IOAdapter {

    /**
     * Release.
     */
    public abstract void release();

    /**
     * Gets the file import adapter.
     * 
     * @return the openable adapter
     */
    public abstract OpenableAdapter getOpenableAdapter();

    /**
     * Gets the file export adapter.
     * 
     * @return the saveable adapter
     */
    public abstract SaveableAdapter getSaveableAdapter();
}
