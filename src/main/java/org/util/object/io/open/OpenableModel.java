/*
 * Holds an opened file and its object, both null at first, and tells listeners of each change.
 */
package org.util.object.io.open;

import com.jgoodies.common.bean.Bean;

import java.io.File;

/**
 * The opened file and object as bound properties "file" and "object".
 */
public class OpenableModel extends Bean implements Openable {

    private File file;

    private Object object;

    public File getFile() {
        return file;
    }

    @Override
    public void setFile(File file) {
        // The old value is captured before assignment, so the event carries both the previous and
        // the new value.
        File oldFile = this.file;
        this.file = file;
        firePropertyChange("file", oldFile, file);
    }

    public Object getObject() {
        return object;
    }

    @Override
    public void setObject(Object object) {
        Object oldObject = this.object;
        this.object = object;
        firePropertyChange("object", oldObject, object);
    }
}
