/*
 * Presents a wrapped TreeModel unchanged by forwarding each TreeModel call to it, while copying
 * the selection of its own DefaultTreeSelectionModel into an observable list of TreePaths.
 * Selection events from that model add or remove paths in the list. The list only follows the
 * selection: while the guard listener is registered, any change made to it from outside throws
 * UnsupportedOperationException. release detaches that guard.
 */
package org.util.swing.jgoodies.tree;

import com.jgoodies.common.collect.ArrayListModel;
import com.jgoodies.common.collect.ObservableList;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.event.TreeModelListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class MultiSelectionInTree implements TreeModel, TreeSelectionListener {

	private final TreeModel model;
	private final ObservableList<TreePath> selectionHolder;
	private final TreeSelectionModel selectionModel;

	private final SelectionListener selectionListener = new SelectionListener();

	private class SelectionListener implements ListDataListener {

		@Override
		public void contentsChanged(ListDataEvent e) {
			throw new UnsupportedOperationException();
		}

		@Override
		public void intervalAdded(ListDataEvent e) {
			throw new UnsupportedOperationException();
		}

		@Override
		public void intervalRemoved(ListDataEvent e) {
			throw new UnsupportedOperationException();
		}

	}

	public MultiSelectionInTree(TreeModel model) {
		this(model, new ArrayListModel<TreePath>());
	}

	public MultiSelectionInTree(TreeModel model, ObservableList<TreePath> selectionHolder) {
		this.model = model;
		this.selectionHolder = selectionHolder;
		// The selection model is created here and exposed by getSelectionModel. A tree must be
		// given this model for user selections to reach the holder.
		selectionModel = new DefaultTreeSelectionModel();
		selectionModel.addTreeSelectionListener(this);
		this.selectionHolder.addListDataListener(selectionListener);
	}

	@Override
	public void addTreeModelListener(TreeModelListener l) {
		model.addTreeModelListener(l);
	}

	@Override
	public Object getChild(Object parent, int index) {
		return model.getChild(parent, index);
	}

	@Override
	public int getChildCount(Object parent) {
		return model.getChildCount(parent);
	}

	@Override
	public int getIndexOfChild(Object parent, Object child) {
		return model.getIndexOfChild(parent, child);
	}

	@Override
	public Object getRoot() {
		return model.getRoot();
	}

	@Override
	public boolean isLeaf(Object node) {
		return model.isLeaf(node);
	}

	public void release() {
		selectionHolder.removeListDataListener(selectionListener);
	}

	@Override
	public void removeTreeModelListener(TreeModelListener l) {
		model.removeTreeModelListener(l);
	}

	@Override
	public void valueChanged(TreeSelectionEvent e) {
		// update bound holder with current selection
		selectionHolder.removeListDataListener(selectionListener);
		// The guard is off while paths are applied, because its callbacks would otherwise throw on
		// these same adds and removes. Example: an event that adds path A and removes path B
		// appends A to the holder and removes B from it.
		for (TreePath treePath : e.getPaths()) {
			if (e.isAddedPath(treePath)) {
				selectionHolder.add(treePath);
			} else {
				// remove drops the first equal path. A path that is absent from the holder leaves
				// the holder unchanged.
				selectionHolder.remove(treePath);
			}
		}
		// Reattaching the guard restores the rejection of outside edits.
		selectionHolder.addListDataListener(selectionListener);
	}

	@Override
	public void valueForPathChanged(TreePath path, Object newValue) {
		model.valueForPathChanged(path, newValue); // forward
	}

	public ObservableList<TreePath> getSelectionHolder() {
		return selectionHolder;
	}

	public TreeSelectionModel getSelectionModel() {
		return selectionModel;
	}

}
