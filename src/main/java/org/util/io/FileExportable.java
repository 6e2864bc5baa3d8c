package org.util.io;

import java.awt.event.ActionEvent;
import java.io.File;

public interface FileExportable {

    /**
     * True when the file was exported.
     */
    boolean isFileExported(File file, ActionEvent e);
}
