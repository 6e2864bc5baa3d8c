/*
 * Tracks whether a watched bean has changed since it was set or saved. At any time exactly one
 * watcher is attached; it starts on the constructor's bean and is swapped by setInitialObject only
 * when the new object is an ObservableBean2, otherwise the previous bean stays watched.
 * setInitialObject always clears the flag after firing its own change, and saved clears it too.
 */
package org.util.object.io.save;

import com.jgoodies.common.bean.Bean;
import com.jgoodies.common.bean.ObservableBean2;

import java.beans.PropertyChangeEvent;
import java.io.File;

import org.util.jgoodies.common.bean.ObservableBean2ChangeSupport;

/**
 * Watches an object: any property change of it makes "saveable" true, saved() makes it false. An
 * initial object that is an ObservableBean2 is watched from then on, and starts unchanged.
 */
public class SaveableModel extends Bean implements Saveable {

    /**
     * Replaced by each call to watch; release detaches only the watcher held here.
     */
    private ObservableBean2ChangeSupport changeSupport;

    private File file;

    private Object initialObject;

    private boolean saveable;

    public SaveableModel(ObservableBean2 saveableObject) {
        watch(saveableObject);
    }

    /**
     * Overwrites the field without detaching the previous watcher, so a caller must release it
     * first.
     */
    private void watch(ObservableBean2 saveableObject) {
        changeSupport = new ObservableBean2ChangeSupport(saveableObject) {
            @Override
            public void beanChange(PropertyChangeEvent evt) {
                // Every property change of the bean counts, whatever the property's name.
                setSaveable(true);
            }
        };
    }

    @Override
    public File getFile() {
        return file;
    }

    @Override
    public void setFile(File file) {
        File oldFile = this.file;
        this.file = file;
        firePropertyChange("file", oldFile, file);
    }

    public Object getInitialObject() {
        return initialObject;
    }

    public void setInitialObject(Object initialObject) {
        Object oldInitialObject = this.initialObject;
        this.initialObject = initialObject;
        if (initialObject instanceof ObservableBean2) {
            // Releasing before watching the new bean keeps changes to the old bean from marking
            // this model saveable.
            changeSupport.release();
            watch((ObservableBean2) initialObject);
        }
        firePropertyChange("initialObject", oldInitialObject, initialObject);
        // Cleared last, so a freshly set object starts with nothing to save.
        setSaveable(false);
    }

    @Override
    public boolean isSaveable() {
        return saveable;
    }

    /**
     * Private, so only the watcher, setInitialObject and saved change the flag.
     */
    private void setSaveable(boolean saveable) {
        boolean oldSaveable = this.saveable;
        this.saveable = saveable;
        firePropertyChange("saveable", oldSaveable, saveable);
    }

    @Override
    public void saved() {
        setSaveable(false);
    }

    @Override
    public void release() {
        // After this, changes to the bean no longer set the flag.
        changeSupport.release();
    }
}
