/*
 * Writes the chooser's final color to the cell and the editor, then stops editing.
 */
package org.util.swing.table.color.editor;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;
import javax.swing.JTable;

public final class OkActionHandler implements ActionListener {

	private final ColorTableCellEditor colorTableCellEditor;
	private final JTable table;
	private final int row;
	private final int column;
	private final JColorChooser colorChooser;
	
	@Override
	public void actionPerformed(ActionEvent e) {
		// Reads the chooser's color directly, so the last color picked is committed even if no
		// change event reached the table.
		Color c = colorChooser.getColor();
		table.setValueAt(c, row, column);
		colorTableCellEditor.setColor(c);
		// Stops editing only after the cell and editor both hold the chosen color.
		colorTableCellEditor.stopCellEditing();

	}
	
	public OkActionHandler(ColorTableCellEditor colorTableCellEditor,
			JTable table, int row, int column, JColorChooser colorChooser) {
		this.colorTableCellEditor = colorTableCellEditor;
		this.table = table;
		this.row = row;
		this.column = column;
		this.colorChooser = colorChooser;
	}

}
