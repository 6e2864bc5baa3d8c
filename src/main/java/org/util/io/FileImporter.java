/*
 * Reads a value of type T from a given file.
 */
package org.util.io;

import java.io.File;

public interface FileImporter<T> {

    T importFrom(File file);
}
