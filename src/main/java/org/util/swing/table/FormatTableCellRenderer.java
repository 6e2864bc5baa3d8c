package org.util.swing.table;

import java.text.Format;

import javax.swing.table.DefaultTableCellRenderer;

public class FormatTableCellRenderer extends DefaultTableCellRenderer {
	
	private final Format format;

	/**
	 * Every value, including null, is handed to the format, and the cell shows its output.
	 */
	@Override
	protected void setValue(Object value) {
		this.setText(format.format(value));
	}
	
	public FormatTableCellRenderer(Format format) {
		this.format = format;
	}

}
