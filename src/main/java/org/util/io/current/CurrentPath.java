package org.util.io.current;

import java.io.File;

/**
 * The path a file chooser opens at: null at first, then the last file chosen.
 */
public class CurrentPath {

    private File path;

    public File getPath() {
        return path;
    }

    public void setPath(File path) {
        this.path = path;
    }
}
