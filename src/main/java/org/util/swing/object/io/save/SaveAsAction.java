package org.util.swing.object.io.save;

import java.awt.event.ActionEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.util.i18n.UtilLocale;
import org.util.object.io.save.Saveable;
import org.util.swing.SwingUtilities;
import org.util.swing.action.AbstractPerformableAction;
import org.util.swing.action.ExportableAction;
import org.util.swing.dialog.JOptionPaneException;
import org.util.swing.icon.IconUtils;

/**
 * The save as action for the save as operations.
 */
public class SaveAsAction extends AbstractPerformableAction {

    // the logger
    private static final Logger log = LoggerFactory.getLogger(SaveAsAction.class);
    // the saveable handler
    private final Saveable saveable;
    // the exportable action handler
    private final ExportableAction exportAction;

    /**
     * The constructor with the saveable and the exportable handler.
     * 
     * @param saveable
     *            the saveable
     * @param exportAction
     *            the exportable action
     */
    public SaveAsAction(Saveable saveable, ExportableAction exportAction) {
        // The default name is the localized "SaveAs.text" with "..." appended.
        this(String.format("%s...", UtilLocale.getUtilString("SaveAs.text")),
                saveable, exportAction);
    }

    /**
     * The constructor with the saveable and the exportable handler.
     * 
     * @param saveAsName
     *            the save as name
     * @param saveable
     *            the saveable
     * @param exportAction
     *            the exportable action
     */
    public SaveAsAction(final String saveAsName, final Saveable saveable, final ExportableAction exportAction) {
        super(saveAsName, IconUtils
                .getIconResource("org/util/resources/icons/16x16/filesaveas.png"));
        this.saveable = saveable;
        this.exportAction = exportAction;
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
            final boolean exportPerformed = exportAction
                    .isActionPerformed(e);
            // check if the export action performed
            if (exportPerformed) {
                // set the selected file
                saveable.setFile(exportAction.getSelectedFile());
                // set saved state for the saveable
                saveable.saved();
            }
            // When the export is cancelled or not performed, neither the file nor the saved state
            // changes.
            return exportPerformed;
        } catch (Exception exception) {
            // log the error
            log.error("Save as action failed", exception);
            // show the error
            JOptionPaneException.showExceptionDialog(SwingUtilities
                    .getWindowAncestor(e.getSource()), exception);
            // Failures are logged and shown, then treated as not saved.
            return false;
        }
    }
}
