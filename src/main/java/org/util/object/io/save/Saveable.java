package org.util.object.io.save;

import java.io.File;

/**
 * The file an object is saved to, and whether it has changes to save.
 */
public interface Saveable {

    File getFile();

    void setFile(File file);

    boolean isSaveable();

    /**
     * The object was saved: nothing is left to save.
     */
    void saved();

    /**
     * Stops watching the object.
     */
    void release();
}
