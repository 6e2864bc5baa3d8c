/*
 * Holds one editor, fixed at construction, to which all eight TableCellEditor methods delegate.
 * The wrapped editor keeps its own value, state and listeners, so the decorator stores nothing
 * else.
 */
package org.util.swing.table;

import java.awt.Component;
import java.util.EventObject;

import javax.swing.JTable;
import javax.swing.event.CellEditorListener;
import javax.swing.table.TableCellEditor;

/**
 * Forwards every call unchanged to the wrapped editor, so a subclass only overrides the calls whose
 * behaviour it changes. Listeners added here are registered on the wrapped editor.
 */
public class TableCellEditorDecorator implements TableCellEditor {

	/**
	 * It is protected so subclasses can call the wrapped editor directly from their overrides.
	 */
	protected final TableCellEditor tableCellEditor;

	public TableCellEditorDecorator(TableCellEditor tableCellEditor) {
		this.tableCellEditor = tableCellEditor;
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column) {
		return tableCellEditor.getTableCellEditorComponent(table, value,
				isSelected, row, column);
	}

	@Override
	public Object getCellEditorValue() {
		return tableCellEditor.getCellEditorValue();
	}

	@Override
	public boolean isCellEditable(EventObject anEvent) {
		return tableCellEditor.isCellEditable(anEvent);
	}

	@Override
	public boolean shouldSelectCell(EventObject anEvent) {
		return tableCellEditor.shouldSelectCell(anEvent);
	}

	@Override
	public boolean stopCellEditing() {
		// Stop and cancel notify the listeners held by the wrapped editor, because add and remove
		// register them there, not on this decorator.
		return tableCellEditor.stopCellEditing();
	}

	@Override
	public void cancelCellEditing() {
		tableCellEditor.cancelCellEditing();
	}

	@Override
	public void addCellEditorListener(CellEditorListener l) {
		tableCellEditor.addCellEditorListener(l);
	}

	@Override
	public void removeCellEditorListener(CellEditorListener l) {
		tableCellEditor.removeCellEditorListener(l);
	}

}
