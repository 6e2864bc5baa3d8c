package org.util.swing.table;

import java.text.Format;

import javax.swing.table.DefaultTableCellRenderer;

public class FormatTableCellRenderer extends DefaultTableCellRenderer {
	
	private final Format format;

	/**
	 * Every value but null is handed to the format, and the cell shows its output; null shows empty.
	 */
	@Override
	protected void setValue(Object value) {
		this.setText(value == null ? "" : format.format(value));
	}
	
	public FormatTableCellRenderer(Format format) {
		this.format = format;
	}

}
