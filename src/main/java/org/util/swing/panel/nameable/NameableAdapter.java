package org.util.swing.panel.nameable;

import com.jgoodies.binding.value.ValueModel;

import javax.annotation.Nullable;
import javax.swing.JFormattedTextField.AbstractFormatter;

/** 
 * A {@code NameableAdapter} manages and handles the required business
 * logic for the modification of the name of a nameable.
 * 
 *
 */
public interface NameableAdapter
{
	/**
	 * Implementations start from false.
	 */
	static final boolean DEFAULT_COMMIT_ON_FOCUS_LOST = false;
	
	public @Nullable AbstractFormatter getFormatter();
	
	public ValueModel getNameModel();
	
	/**
	 * This is consulted only when getFormatter returns null.
	 */
	public boolean isCommitOnFocusLost();
	public void release();
}
