package org.util.swing.object.io.save;

import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.common.bean.ObservableBean2;

import org.util.io.FileExportable;
import org.util.jgoodies.binding.beans.PropertySender;
import org.util.object.io.save.Saveable;
import org.util.object.io.save.SaveableModel;
import org.util.swing.action.ExportableAction;
import org.util.swing.action.PerformableAction;

/**
 * The saveable adapter for the save actions.
 */
public class DefaultSaveableAdapter implements SaveableAdapter {

    // the bean adapter for the saveable
    private final BeanAdapter<Saveable> saveableAdapter;
    // the save action
    private final PerformableAction saveAction;
    // the save as action
    private final PerformableAction saveAsAction;
    // the saveable action
    private final PerformableAction saveableAction;

    /**
     * The constructor with the message.
     * 
     * @param saveableObject
     *            the initial saveable object
     * @param saveableMessage
     *            the saveable message
     * @param saveableTitle
     *            the saveable title
     * @param saveName
     *            the save name
     * @param fileExportable
     *            the export handler for the save action
     * @param saveAsName
     *            the save as name
     * @param exportAction
     *            the exportable action
     */
    public DefaultSaveableAdapter(final ObservableBean2 saveableObject, final String saveableMessage, final String saveableTitle, final String saveName, final FileExportable fileExportable, final String saveAsName, final ExportableAction exportAction) {
        // construct the saveable adapter
        Saveable saveable = new SaveableModel(saveableObject);
        // Passing true makes the adapter follow the saveable's property changes. This lets the
        // "saveable" value model keep the Save action's enabled state current.
        this.saveableAdapter = new BeanAdapter<Saveable>(saveable, true);

        // Save As is built first because Save falls back to it when no file is set yet.
        saveAsAction = new SaveAsAction(String.format("%s...", saveAsName),
                saveable, exportAction);
        // Save is built before the saveable action, which calls it when the user answers yes.
        saveAction = new SaveAction(saveName, saveable, fileExportable,
                saveAsAction);
        saveableAction = new SaveableAction(saveable, saveableMessage,
                saveableTitle, saveAction);

        // bind the save action
        PropertySender.connectAndUpdate(saveableAdapter
                .getValueModel("saveable"), saveAction, "enabled");
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see
     * org.util.swing.object.io.save.SaveableAdapter#getFileModel()
     */
    @Override
    public ValueModel getFileModel() {
        return saveableAdapter.getValueModel("file");
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.util.swing.object.io.save.SaveableAdapter#
     * getInitialObjectModel()
     */
    @Override
    public ValueModel getInitialObjectModel() {
        // The property name must match a property of Saveable.
        return saveableAdapter.getValueModel("initialObject");
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.util.swing.object.io.save.SaveableAdapter#release()
     */
    @Override
    public void release() {
        // release the saveable
        final Saveable saveable = saveableAdapter.getBean();
        // This class created the saveable, so it releases the saveable here as well as the
        // adapter.
        saveable.release();
        // release the saveable adapter
        saveableAdapter.release();
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.util.swing.object.io.save.SaveableAdapter#getSaveAction()
     */
    @Override
    public PerformableAction getSaveAction() {
        return saveAction;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.util.swing.object.io.save.SaveableAdapter#getSaveAsAction
     * ()
     */
    @Override
    public PerformableAction getSaveAsAction() {
        return saveAsAction;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.util.swing.object.io.save.SaveableAdapter#getSaveableAction
     * ()
     */
    @Override
    public PerformableAction getSaveableAction() {
        return saveableAction;
    }
}
