/*
 * Decorates a list cell renderer so each File entry shows only the last element of its path, from
 * getName, instead of the full path.
 */
package org.util.swing.io;

import java.io.File;

import javax.swing.ListCellRenderer;

import org.util.swing.list.AbstractListCellRendererDecorator;

public class FileNameListCellRenderer extends AbstractListCellRendererDecorator<File> {

	public FileNameListCellRenderer() { super(); }

	public FileNameListCellRenderer(ListCellRenderer<?> listCellRenderer) { super(listCellRenderer); }

	@Override
	protected Object getValue(File file) {
		return file.getName();
	}

}
