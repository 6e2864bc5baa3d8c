/*
 * Shows each selection live: every color picked in the chooser is written to the cell and to the
 * editor without ending editing.
 */
package org.util.swing.table.color.editor;

import java.awt.Color;

import javax.swing.JTable;
import javax.swing.colorchooser.ColorSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public final class ColorChangeHandler implements ChangeListener {

	private final ColorTableCellEditor colorTableCellEditor;
	private final JTable table;
	private final int row;
	private final int column;
	
	@Override
	public void stateChanged(ChangeEvent e) {
		// The cast holds because this listener is added to the chooser's ColorSelectionModel.
		Color c = ((ColorSelectionModel) e.getSource()).getSelectedColor();
		table.setValueAt(c, row, column);
		colorTableCellEditor.setColor(c);
	}
	
	public ColorChangeHandler(ColorTableCellEditor colorTableCellEditor,
			JTable table, int row, int column) {
		this.colorTableCellEditor = colorTableCellEditor;
		this.table = table;
		this.row = row;
		this.column = column;
	}

}
