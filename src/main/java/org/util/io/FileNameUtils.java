package org.util.io;

import java.io.File;

public class FileNameUtils {

    /**
     * The same file when its name already ends with "." + extension, in any case; else the file
     * with ".extension" appended.
     */
    public static File addExtensionToFile(File file, String extension) {
        String suffix = "." + extension;
        return file.getName().toLowerCase().endsWith(suffix.toLowerCase()) ? file
                : new File(file.getPath() + suffix);
    }
}
