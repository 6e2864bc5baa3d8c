package org.util.swing.jgoodies.binding;

import com.jgoodies.binding.value.BufferedValueModel;
import com.jgoodies.common.collect.ArrayListModel;

import java.util.Objects;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * Keeps one element of a list and a buffered value model in step, both ways.
 */
public class ListConnector {

	/**
	 * Sets the model's value into the list element at index, then sets each new value of either
	 * into the other. Equal values are not set again, so the model does not start buffering
	 * by its own echo.
	 */
	public static <T> void connect(final BufferedValueModel model, final ArrayListModel<T> list, final int index,
			final Class<T> binding) {
		setElement(list, index, binding.cast(model.getValue()));
		model.addValueChangeListener(evt -> setElement(list, index, binding.cast(model.getValue())));
		list.addListDataListener(new ListDataListener() {

			@Override
			public void contentsChanged(ListDataEvent e) {
				if (e.getIndex0() <= index && index <= e.getIndex1() && !Objects.equals(model.getValue(), list.get(index))) {
					model.setValue(list.get(index));
				}
			}

			@Override
			public void intervalAdded(ListDataEvent e) {
			}

			@Override
			public void intervalRemoved(ListDataEvent e) {
			}
		});
	}

	private static <T> void setElement(ArrayListModel<T> list, int index, T value) {
		if (!Objects.equals(list.get(index), value)) {
			list.set(index, value);
		}
	}

}
