/*
 * Writes something out to a given file; any failure is thrown to the caller.
 */
package org.util.io;

import java.io.File;

public interface FileExporter {

    void exportTo(File file) throws Exception;
}
