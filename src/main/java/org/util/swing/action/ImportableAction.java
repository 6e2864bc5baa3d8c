/*
 * Performable action that exposes the imported result and the file it came from.
 */
package org.util.swing.action;

import java.io.File;

public interface ImportableAction<Import> extends PerformableAction {

	Import getImported();

	File getSelectedFile();

}
