package org.util.io.current;

import java.io.File;

/**
 * The path a file chooser opens at: null at first, then the folder of the last file chosen, which
 * stays whether or not that file exists.
 */
public class CurrentPath {

    private File path;

    public File getPath() {
        return path;
    }

    public void setPath(File file) {
        this.path = file.getParentFile();
    }
}
