package org.util.swing.jgoodies.binding;

import com.jgoodies.binding.value.AbstractValueModel;
import com.jgoodies.binding.value.ValueModel;

import java.util.List;

/**
 * Gives value models that read and write single elements of a list.
 */
public class ListAdapter<T> {

	private final List<T> list;

	private final Class<T> binding;

	public ListAdapter(List<T> list, Class<T> binding) {
		this.list = list;
		this.binding = binding;
	}

	/**
	 * Returns the class of the list elements.
	 */
	public Class<T> getBinding() {
		return binding;
	}

	/**
	 * Returns a new ValueModel for the list element at the given index; setting its value sets
	 * the element and fires a value change.
	 */
	public ValueModel getValueModelAt(final int index) {
		return new AbstractValueModel() {

			@Override
			public Object getValue() {
				return list.get(index);
			}

			@Override
			public void setValue(Object newValue) {
				fireValueChange(list.set(index, binding.cast(newValue)), newValue);
			}
		};
	}

}
