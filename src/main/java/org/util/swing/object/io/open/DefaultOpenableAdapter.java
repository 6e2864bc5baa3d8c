package org.util.swing.object.io.open;

import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.value.ValueModel;

import javax.swing.Action;

import org.util.object.io.open.Openable;
import org.util.object.io.open.OpenableModel;
import org.util.swing.action.ImportableAction;

/**
 * The adapter for the open actions.
 */
public class DefaultOpenableAdapter implements OpenableAdapter {

    // the openable adapter for the openable
    private final BeanAdapter<Openable> openableAdapter;
    // the action for the open action
    private final Action openAction;

    /**
     * The constructor with the openable and importable handler.
     * 
     * @param openName
     *            the openName
     * @param importAction
     *            the <code>ImportableAction</code> for the open action
     */
    public DefaultOpenableAdapter(final String openName, final ImportableAction<?> importAction) {
        Openable openable = new OpenableModel();
        // Passing true makes the adapter listen to the bean, so when OpenAction calls setFile and
        // setObject the file and object value models pick up the new values.
        this.openableAdapter = new BeanAdapter<Openable>(openable, true);
        // The name gets an ellipsis, so "Open" becomes "Open...". The action and the adapter share
        // one openable, which is how a successful open reaches the value models.
        openAction = new OpenAction(String.format("%s...", openName), openable, importAction);
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see
     * org.util.swing.object.io.open.OpenableAdapter#getFileModel()
     */
    @Override
    public ValueModel getFileModel() {
        // The property name must match a property of Openable.
        return openableAdapter.getValueModel("file");
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.util.swing.object.io.open.OpenableAdapter#getObjectModel()
     */
    @Override
    public ValueModel getObjectModel() {
        return openableAdapter.getValueModel("object");
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see org.util.swing.object.io.open.OpenableAdapter#release()
     */
    @Override
    public void release() {

        // Releasing the adapter detaches it from the openable, after which the models no longer
        // follow it.
        openableAdapter.release();
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.util.swing.object.io.open.OpenableAdapter#getOpenAction()
     */
    @Override
    public Action getOpenAction() {
        return openAction;
    }
}
