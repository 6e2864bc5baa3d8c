package org.util.swing.object.rename;

import com.jgoodies.binding.value.ValueModel;

import javax.swing.JFormattedTextField.AbstractFormatter;

import org.util.swing.option.OptionSupport;

/** 
 * A {@code RenameAdapter} manages and handles the required business
 * logic for the renaming of an object.
 * 
 *
 */
public interface RenameAdapter extends OptionSupport
{
	/**
	 * JPanelRename installs this formatter into its text field.
	 */
	public AbstractFormatter getFormatter();
	
	public ValueModel getNameModel();
	
	/**
	 * Call this once the adapter is no longer used.
	 */
	public void release();
}
