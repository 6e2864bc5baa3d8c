/*
 * Each time the table it listens to is resized, columns are stretched to fill the parent if the
 * table's preferred width is smaller; otherwise auto-resize is turned off.
 */
package org.util.swing.table;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JTable;

public class TableModeResizer extends ComponentAdapter {
	
	@Override
	public void componentResized(ComponentEvent e) {
		JTable table = (JTable) e.getSource();
		if (table.getPreferredSize().width < table.getParent().getWidth()) {
			table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		} else {
			table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		}
	}
	

}
