/*
 * Puts the color from before the dialog opened back into the cell and the editor, then cancels
 * editing. This is needed because ColorChangeHandler writes each new pick straight into the table.
 */
package org.util.swing.table.color.editor;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

public final class CancelActionHandler implements ActionListener {

	private final ColorTableCellEditor colorTableCellEditor;
	private final JTable table;
	private final int row;
	private final int column;
	private final Color color;
	
	@Override
	public void actionPerformed(ActionEvent e) {
		table.setValueAt(color, row, column);
		colorTableCellEditor.setColor(color);
		// The restore comes before the cancel, so the cell already shows the old color when
		// editing ends.
		colorTableCellEditor.cancelCellEditing();
		
	}
	
	public CancelActionHandler(ColorTableCellEditor colorTableCellEditor,
			JTable table, int row, int column, Color color) {
		this.colorTableCellEditor = colorTableCellEditor;
		this.table = table;
		this.row = row;
		this.column = column;
		this.color = color;
	}

}
