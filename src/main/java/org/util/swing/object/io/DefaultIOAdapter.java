package org.util.swing.object.io;

import org.util.jgoodies.binding.beans.PropertySender;
import org.util.swing.object.io.open.OpenableAdapter;
import org.util.swing.object.io.save.SaveableAdapter;

/**
 * The IO adapter for the file actions.
 */
public class DefaultIOAdapter implements IOAdapter {

    // the openable adapter
    private final OpenableAdapter openableAdapter;
    // the saveable adapter
    private final SaveableAdapter saveableAdapter;

    /**
     * Create a new IO adapter with the given openable and saveable handles.
     * 
     * @param openableAdapter
     *            the openable adapter
     * @param saveableAdapter
     *            the saveable adapter
     */
    public DefaultIOAdapter(final OpenableAdapter openableAdapter,
            final SaveableAdapter saveableAdapter) {
        this.openableAdapter = openableAdapter;
        this.saveableAdapter = saveableAdapter;
        // initialize reads both fields, so it must run after both assignments.
        initialize();
    }

    /**
     * Initialize.
     */
    private void initialize() {
        // forward the file and initial object value models
        PropertySender.connectAndUpdate(openableAdapter.getFileModel(),
                saveableAdapter.getFileModel());
        // The opened object becomes the saveable's initial object, and the opened file becomes its
        // save target, so Save writes back to the file that was opened.
        PropertySender.connectAndUpdate(openableAdapter.getObjectModel(),
                saveableAdapter.getInitialObjectModel());
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.util.swing.object.io.IOAdapter#release()
     */
    @Override
    public void release() {

        // release the saveable adapter
        saveableAdapter.release();
        // release the openable adapter
        openableAdapter.release();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.util.swing.object.io.IOAdapter#getOpenableAdapter()
     */
    @Override
    public OpenableAdapter getOpenableAdapter() {
        // The same instance is returned on every call.
        return openableAdapter;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.util.swing.object.io.IOAdapter#getSaveableAdapter()
     */
    @Override
    public SaveableAdapter getSaveableAdapter() {
        return saveableAdapter;
    }
}
