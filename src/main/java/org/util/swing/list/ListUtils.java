package org.util.swing.list;

import java.util.List;

import javax.swing.JList;

/**
 * Utility to handle <code>JList</code>s.
 */
public class ListUtils {
	
	/** 
	 * Simply ensures that the current selected index is visible.
	 * <p>
	 * If there is no selected index nothing  will be performed. 
	 * 
	 * @param list the list to ensure selection visible
	 */
	public static void ensureSelectionIsVisible(final JList<?> list) {
		// With no selection the index is -1, which has no cell bounds, so the list does not
		// scroll.
		list.ensureIndexIsVisible(list.getSelectedIndex());
	}
	
	/**
	 * Clears <code>ListUI</code> resources for a whole <code>List&lt;JList&gt;</code>.
	 * 
	 * @param lists a list of <code>JList</code>s 
	 */
	public static void uninstallListsUI(final List<JList> lists) {
		// Each list's current UI is uninstalled in list order; an empty list does nothing.
		for (final JList list : lists) {
			list.getUI().uninstallUI(list);
		}
	}

}
