/*
 * Opens a modal color-chooser dialog for one table cell, starting from that cell's color. Each new
 * selection in the chooser goes to ColorChangeHandler, OK goes to OkActionHandler and Cancel goes
 * to CancelActionHandler. All three get the same editor, table, row and column. The Cancel handler
 * also gets the starting color so it can restore it.
 */
package org.util.swing.table.color.editor;

import static org.util.i18n.UtilLocale.getUtilString;
import static org.util.swing.SwingUtilities.getWindowAncestor;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JTable;

public final class ActionHandler implements ActionListener {
	
	private final ColorTableCellEditor colorTableCellEditor;
	private final JTable table;
	private final int row;
	private final int column;
	/**
	 * The starting color: it is the chooser's first selection and the value Cancel puts back.
	 */
	private final Color color;
	
	@Override
	public void actionPerformed(ActionEvent e) {

		final JColorChooser colorChooser = new JColorChooser(color);

		colorChooser.getSelectionModel().addChangeListener(
				new ColorChangeHandler(colorTableCellEditor, table, row,
						column));

		ActionListener okActionListener = new OkActionHandler(
				colorTableCellEditor, table, row, column, colorChooser);

		ActionListener cancelActionListener = new CancelActionHandler(
				colorTableCellEditor, table, row, column, color);

		// Owned by the window that holds the clicked source. The dialog is modal, so showing it
		// blocks.
		final JDialog dialog = JColorChooser.createDialog(getWindowAncestor(e
				.getSource()), getUtilString("ChooseColor.text"), true,
				colorChooser, okActionListener, cancelActionListener);

		// Returns only after the dialog is closed by OK, Cancel or the window.
		dialog.setVisible(true);
		
	}
	
	public ActionHandler(ColorTableCellEditor colorTableCellEditor,
			JTable table, int row, int column, Color color) {
		this.colorTableCellEditor = colorTableCellEditor;
		this.table = table;
		this.row = row;
		this.column = column;
		this.color = color;
	}

}
