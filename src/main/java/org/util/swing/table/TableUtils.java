package org.util.swing.table;

import java.awt.Dimension;

import javax.swing.JTable;

public class TableUtils {

	/**
	 * Makes the table's preferred viewport as high as the rows and as wide as the table.
	 */
	public static void setVisibleRowCount(JTable table, int rowCount) {
		table.setPreferredScrollableViewportSize(
				new Dimension(table.getPreferredSize().width, rowCount * table.getRowHeight()));
	}
}
