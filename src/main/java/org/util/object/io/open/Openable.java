package org.util.object.io.open;

import java.io.File;

/**
 * The opened file and object.
 */
public interface Openable {

    void setFile(File file);

    void setObject(Object object);
}
