package org.util.swing.table;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Forwards the renderer call unchanged to the wrapped renderer, so a subclass can adjust the
 * component it returns.
 */
public class TableCellRendererDecorator implements TableCellRenderer {

	protected final TableCellRenderer tableCellRenderer;

	public TableCellRendererDecorator(TableCellRenderer tableCellRenderer) {
		this.tableCellRenderer = tableCellRenderer;
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		return tableCellRenderer.getTableCellRendererComponent(table, value,
				isSelected, hasFocus, row, column);
	}

}
