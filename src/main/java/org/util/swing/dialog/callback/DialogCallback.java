/*
 * A single-method callback that is handed a JDialog.
 */
package org.util.swing.dialog.callback;

import javax.swing.JDialog;

public interface DialogCallback {

    void callback(JDialog dialog);
}
