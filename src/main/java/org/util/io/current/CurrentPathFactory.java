package org.util.io.current;

public class CurrentPathFactory {

    private static final CurrentPath currentPath = new CurrentPath();

    /**
     * The one current path of the process.
     */
    public static CurrentPath getCurrentPath() {
        return currentPath;
    }
}
