package org.util.swing.jgoodies.binding;

import com.jgoodies.binding.beans.Model;
import com.jgoodies.binding.beans.PropertyAdapter;
import com.jgoodies.binding.value.BufferedValueModel;
import com.jgoodies.binding.value.Trigger;
import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.common.collect.ArrayListModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.event.ListDataListener;

/**
 * Buffers each list element through its own BufferedValueModel, all sharing one trigger channel.
 * The bound "buffering" property tells whether any of them holds an uncommitted value.
 */
public class ListPresentationModel<T> extends Model {

	/**
	 * Names the buffering Boolean property.
	 */
	public static final String PROPERTYNAME_BUFFERING = "buffering";

	/**
	 * Listen to changes on the buffering state of all buffered models.
	 */
	private final class BufferingStateHandler implements PropertyChangeListener {
		/**
		 * Updates the buffering state with the new buffering value
		 * of one of the buffered models.
		 */
		public void propertyChange(PropertyChangeEvent evt) {
			updateBufferingState((Boolean) evt.getNewValue());
		}
	}

	/**
	 * Holds for each list index a BufferedValueModel.
	 */
	private final Map<Integer, BufferedValueModel> buffers = new TreeMap<Integer, BufferedValueModel>();

	/**
	 * This list-model bound to the model represents the transfer list.
	 */
	private final ArrayListModel<T> bufferedBean;

	/**
	 * One handler is shared by all buffered models, so every buffering change goes through
	 * updateBufferingState.
	 */
	private final PropertyChangeListener bufferingUpdateHandler = new BufferingStateHandler();

	private final ListAdapter<T> adapter;

	/**
	 * Refers to the channel that trigger the update/flush.
	 */
	private final ValueModel triggerChannel;


	/**
	 * Holds the current buffering state.
	 */
	private boolean buffering = false;

	/**
	 * Constructs a ListPresentationModel wrapping the given list.
	 * The buffered models will use the <code>Trigger</code> as default trigger
	 * channel to commit/flush buffers.
	 *
	 * @param list	the list that holds the beans
	 * @param binding	 denotes the class of the bean
	 */
	public ListPresentationModel(List<T> list, Class<T> binding) {
		this(list, new Trigger(), binding);
	}

	/**
	 * Constructs a ListPresentationModel.
	 *
	 * @param list			the list that holds the beans
	 * @param triggerChannel  the channel to trigger buffer update/flush
	 * @param binding			 denotes the class of the bean
	 */
	public ListPresentationModel(List<T> list, ValueModel triggerChannel, Class<T> binding) {
		// Order matters: adapter and triggerChannel must be set before initializeBufferedBean,
		// which reads both through getBufferedModelAt.
		this.adapter = new ListAdapter<T>(list, binding);
		this.triggerChannel = triggerChannel;
		// This is a copy of the given list, so adding or removing elements in one list does not
		// change the other.
		this.bufferedBean = new ArrayListModel<T>(list);
		initializeBufferedBean();
	}

	/**
	 * Convenience factory method.
	 *
	 * @param list	the list that holds the beans
	 * @param binding	 denotes the class of the bean
	 * @return a new ListPresentationModel for the given list
	 */
	public static <T> ListPresentationModel<T> create(List<T> list, Class<T> binding) {
		return new ListPresentationModel<T>(list, binding);
	}

	/**
	 * Adds the given ListDataListener to the <code>bufferedBean</code> list.
	 *
	 * @param listener	 the listener to be added
	 */
	public void addBufferedListDataListener(ListDataListener listener) {
		getBufferedList().addListDataListener(listener);
	}

	/**
	 * Returns an Iterator over the table of BufferedValueModels.
	 */
	public Iterator<BufferedValueModel> bufferedModels() {
		return buffers.values().iterator();
	}

	/**
	 * Returns the adapter
	 */
	private ListAdapter<T> getAdapter() {
		return adapter;
	}

	/**
	 * Returns the binding class.
	 */
	private Class<T> getBinding() {
		return getAdapter().getBinding();
	}

	/**
	 * Return the buffered list.
	 */
	public ArrayListModel<T> getBufferedList() {
		return bufferedBean;
	}

	/**
	 * Returns the BufferedValueModel representing the buffered value model at
	 * the given index. Tries to find the value model in the
	 * table of buffered models created so far; constructs and adds it,
	 * if not yet contained.
	 *
	 * <p><a name="alwaysSameBufferedValueModel"></a>
	 * <b>Note:</b> when you call getBufferedModelAt(index) twice with the
	 * same index then you get the same buffered value model.
	 *
	 * @param index	 referring to the list element the BVM shall decorate
	 * @return a BufferedValueModel for the list element at the given index.
	 */
	public BufferedValueModel getBufferedModelAt(int index) {

		// Models are cached per index, so repeated calls with the same index share one buffer.
		BufferedValueModel bufferedModel = buffers.get(index);
		if (bufferedModel == null) {
			bufferedModel = new BufferedValueModel(getModelAt(index), getTriggerChannel());
			buffers.put(index, bufferedModel);
			bufferedModel.addPropertyChangeListener(PROPERTYNAME_BUFFERING, bufferingUpdateHandler);
		}
		return bufferedModel;
	}

	/**
	 * Returns a ValueModel that provides the current value for the
	 * <code>isBuffering</code> property. This ValueModel is a
	 * natural source for  value change notifications on buffering state changes.
	 */
	public ValueModel getBufferingModel() {
		// Each call returns a new adapter that observes this model's buffering property.
		return new PropertyAdapter(this, PROPERTYNAME_BUFFERING, true);
	}

	/**
	 * Returns the value model at the given index.
	 *
	 * @param index	 referring to the list element the ValueModel shall represent
	 * @return a ValueModel for the list element at the given index.
	 */
	public ValueModel getModelAt(int index) {
		return adapter.getValueModelAt(index);
	}

	/**
	 * Returns the trigger channel.
	 */
	public ValueModel getTriggerChannel() {
		return triggerChannel;
	}

	/**
	 * Initialises the buffered bean.
	 */
	private void initializeBufferedBean() {
		// Only covers the elements present at construction. Elements added later get no buffered
		// model or connection here.
		for (int i = 0; i < getBufferedList().size(); i++) {
			ListConnector.connect(getBufferedModelAt(i), getBufferedList(), i, getBinding());
		}
	}

	/**
	 * Answers whether any of the buffered models currently buffers a value.
	 *
	 * @return the current buffering state
	 */
	public boolean isBuffering() {
		return buffering;
	}

	/**
	 * Removes the given ListDataListener to the <code>bufferedBean</code> list.
	 *
	 * @param listener	 the listener to be removed
	 */
	public void removeBufferedListDataListener(ListDataListener listener) {
		getBufferedList().removeListDataListener(listener);
	}

	/**
	 * Sets a new value for the buffering property. Fires a property change with
	 * the old value and the new value.
	 *
	 * @param newValue	 the new buffering state
	 */
	private void setBuffering(boolean newValue) {
		boolean oldValue = isBuffering();
		this.buffering = newValue;
		firePropertyChange(PROPERTYNAME_BUFFERING, oldValue, newValue);
	}

	/**
	 * Commits the buffers of all BufferableValueModels by triggering
	 * the registered trigger channel. This is done by sending this
	 * ListPresentationModel's committing boolean value.
	 */
	public void triggerCommit() {
		// If the trigger is set to commit, set it to null before applying
		// the commit
		if (Boolean.TRUE.equals(getTriggerChannel().getValue())) {
			// A value holder fires no change when set to its current value, so a repeated TRUE
			// would not reach the buffers. Passing through null forces a change.
			getTriggerChannel().setValue(null);
		}
		getTriggerChannel().setValue(Boolean.TRUE);
	}

	/**
	 * Flushes the buffers of all BufferableValueModels by triggering
	 * the registered trigger channel.This is done by sending this
	 * ListPresentationModel's flushing boolean value.
	 */
	public void triggerFlush() {
		// If the trigger is set to flush, set it to null before applying
		// the flush
		if (Boolean.FALSE.equals(getTriggerChannel().getValue())) {
			// Same reasoning as in triggerCommit, applied to FALSE.
			getTriggerChannel().setValue(null);
		}
		getTriggerChannel().setValue(Boolean.FALSE);
	}

	// Managing Change Support ************************************************

	/**
	 * Checks and updates the buffering state.
	 * Does nothing if the given value equals the current buffering state;
	 * otherwise recomputes the state from all buffered models.
	 *
	 * @param latestBufferingStateChange	 the buffering state of one of the BufferedValueModels
	 */
	private void updateBufferingState(boolean latestBufferingStateChange) {

		// An event that matches the current state cannot change it. Either one more model starts
		// buffering while already buffering, or one stops while the state was already false.
		if (buffering == latestBufferingStateChange)
			return;

		// Example: the state is true and one model stops. If another model still buffers, the scan
		// ends with true; if none does, the state drops to false.
		boolean nowBuffering = false;
		for (BufferedValueModel model : buffers.values()) {
			nowBuffering = nowBuffering || model.isBuffering();
			// When the state was false, the first buffering model is enough to switch it to true
			// without scanning the rest.
			if (!buffering && nowBuffering) {
				setBuffering(true);
				return;
			}
		}
		setBuffering(nowBuffering);
	}

}
