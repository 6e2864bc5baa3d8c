package org.util.swing.object.io.open;

import java.awt.event.ActionEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.util.i18n.UtilLocale;
import org.util.object.io.open.Openable;
import org.util.swing.SwingUtilities;
import org.util.swing.action.AbstractPerformableAction;
import org.util.swing.action.ImportableAction;
import org.util.swing.dialog.JOptionPaneException;
import org.util.swing.icon.IconUtils;

/**
 * The open action for the open operations.
 */
public class OpenAction extends AbstractPerformableAction {

    // the logger
    private static final Logger log = LoggerFactory.getLogger(OpenAction.class);
    // the openable handler
    private final Openable openable;
    // the importer handler
    private final ImportableAction<?> importAction;

    /**
     * The constructor with the openable.
     * 
     * @param openable
     *            the openable
     * @param importAction
     *            the importable action
     */
    public OpenAction(Openable openable, final ImportableAction<?> importAction) {
        // The default name is the localized "Open.text" with "..." appended.
        this(String.format("%s...", UtilLocale.getUtilString("Open.text")),
                openable, importAction);
    }

    /**
     * The constructor with the openable.
     * 
     * @param openName
     *            the open name for the open action
     * @param openable
     *            the openable
     * @param importAction
     *            the importable action
     */
    public OpenAction(final String openName, final Openable openable, final ImportableAction<?> importAction) {
        super(openName, IconUtils
                .getIconResource("org/util/resources/icons/16x16/fileopen.png"));
        this.openable = openable;
        this.importAction = importAction;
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
            final boolean importPerformed = importAction
                    .isActionPerformed(e);
            if (importPerformed) {
                // The file is set before the object, so a listener reacting to the object change
                // already sees the matching file.
                openable.setFile(importAction.getSelectedFile());
                openable.setObject(importAction.getImported());
            }
            // When the import is cancelled or not performed, the openable keeps its previous file
            // and object.
            return importPerformed;
        } catch (Exception exception) {
            // log the error
            log.error("Open action failed", exception);
            // show the error
            JOptionPaneException.showExceptionDialog(SwingUtilities
                    .getWindowAncestor(e.getSource()), exception);
            // Any failure is logged and shown to the user, and then reported as not performed, so
            // callers take no further step.
            return false;
        }
    }
}
