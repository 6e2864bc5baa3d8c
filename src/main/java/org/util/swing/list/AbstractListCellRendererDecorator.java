package org.util.swing.list;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Decorates a delegate <code>ListCellRenderer</code> imposing an additional layer of 
 * supervision by subclasses for the delegated method <code>getListCellRendererComponent</code>.
 */
public abstract class AbstractListCellRendererDecorator<E> implements ListCellRenderer<E> {

	/**
	 * Raw type, since the delegate receives the value returned by getValue rather than an E.
	 */
	private final ListCellRenderer listCellRenderer;

	protected AbstractListCellRendererDecorator() {
		this(new DefaultListCellRenderer());
	}

	@Override
	public Component getListCellRendererComponent(JList<? extends E> list, E value, int index, boolean isSelected, boolean cellHasFocus) {
		// Only the value is converted; index, selection and focus flags pass through unchanged.
		return listCellRenderer.getListCellRendererComponent(list, getNullableValue(value), index, isSelected, cellHasFocus);
	}

	protected Object getNullableValue(final E value) {
		// Null is passed on as null, so getValue never receives null.
		return value != null ? getValue(value) : null;
	}

	protected abstract Object getValue(final E value);

	/**
	 * Constructs an instance with a delegated {@link ListCellRenderer}.
	 * 
	 * @param listCellRenderer
	 *            list cell renderer to decorate
	 */
	public AbstractListCellRendererDecorator(final ListCellRenderer listCellRenderer) {
		this.listCellRenderer = listCellRenderer;
	}

}
