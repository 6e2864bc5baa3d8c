package org.util.swing.object.io.save;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.util.i18n.UtilLocale;
import org.util.io.FileExportable;
import org.util.object.io.save.Saveable;
import org.util.swing.SwingUtilities;
import org.util.swing.action.AbstractPerformableAction;
import org.util.swing.action.PerformableAction;
import org.util.swing.dialog.JOptionPaneException;
import org.util.swing.icon.IconUtils;

/**
 * The save action for the save operations.
 */
public class SaveAction extends AbstractPerformableAction {

    // the logger
    private static final Logger log = LoggerFactory.getLogger(SaveAction.class);
    // the saveable handler
    private final Saveable saveable;
    // the file exporter handler
    private final FileExportable fileExportable;
    // the save as action
    private final PerformableAction saveAsAction;

    /**
     * The constructor with the saveable and saveAs actions.
     * 
     * @param saveable
     *            the saveable
     * @param fileExportable
     *            the file exporter
     * @param saveAsAction
     *            the save as action
     */
    public SaveAction(Saveable saveable, FileExportable fileExportable, PerformableAction saveAsAction) {
        this(UtilLocale.getUtilString("Save.text"), saveable, fileExportable, saveAsAction);
    }

    /**
     * The constructor with the name and saveable and saveas actions.
     * 
     * @param saveName
     *            the saveName
     * @param saveable
     *            the saveable
     * @param fileExportable
     *            the file exporter
     * @param saveAsAction
     *            the save as action
     */
    public SaveAction(String saveName, Saveable saveable, FileExportable fileExportable, PerformableAction saveAsAction) {
        // Both constructors end up here, so every Save action gets the Ctrl+S accelerator.
        super(saveName, IconUtils
                .getIconResource("org/util/resources/icons/16x16/filesave.png"));
        // set the save action accelerator key
        putValue(Action.ACCELERATOR_KEY, KeyStroke
                .getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_DOWN_MASK));
        this.saveable = saveable;
        this.fileExportable = fileExportable;
        this.saveAsAction = saveAsAction;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.util.swing.action.PerformableAction#isActionPerformed(
     * java.awt.event.ActionEvent)
     */
    @Override
    public boolean isActionPerformed(ActionEvent e) {
        try {
            // A null file means nothing has been opened or saved yet. That case goes through Save
            // As, which records the chosen file so later saves go straight to it.
            if (saveable.getFile() != null) {
                // export the file
                final boolean isFileExported = fileExportable
                        .isFileExported(saveable.getFile(), e);
                // The saved state is set only after a successful export, so a failed export leaves
                // the changes marked as unsaved.
                if (isFileExported) {
                    // set save state of the saveable
                    saveable.saved();
                }
                // The result flows back to callers such as the saveable action. There false stops
                // the wrapped action from running.
                return isFileExported;
            } else {
                // no file yet, so save as a new file
                return saveAsAction.isActionPerformed(e);
            }
        } catch (Exception exception) {
            // log the error
            log.error("Save action failed", exception);
            // show the error
            JOptionPaneException.showExceptionDialog(SwingUtilities
                    .getWindowAncestor(e.getSource()), exception);
            // Failures are logged and shown, then treated as not saved.
            return false;
        }
    }
}
