/*
 * Performable action that exposes the file chosen as its export target.
 */
package org.util.swing.action;

import java.io.File;

public interface ExportableAction extends PerformableAction {

	File getSelectedFile();

}
