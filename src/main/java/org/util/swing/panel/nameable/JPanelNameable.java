package org.util.swing.panel.nameable;

import com.jgoodies.binding.adapter.Bindings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.text.DefaultFormatterFactory;

import org.util.i18n.UtilLocale;
import org.util.swing.JPanelEnableable;
import org.util.swing.event.RequestFocusListener;

/**
 * A {@code JPanelNameable} visualizes a nameable and enables the
 * user to edit the name of the nameable.
 * 
 *
 */
public class JPanelNameable extends JPanelEnableable
{
	/**
	 * Label for the name of the nameable.
	 */
	private JLabel labelName = null;
	
	/**
	 * Textfield for displaying the name of the nameable.
	 */
	private JFormattedTextField textFieldName = null;

	/**
	 * Instantiates a JPanelNameable with an initialized panel.
	 * 
	 */
	public JPanelNameable()
	{
		initialize();
	}
	
	/**
	 * Instantiates a JPanelNameable with or without an initialized panel.
	 * Classes that extend this class may need to invoke this constructor, as
	 * the usual initialize method needs to be performed differently.
	 *
	 * @param initialize {@code true} if an initialized JPanelNameable shall be
	 *			 instantiated, {@code false} otherwise.
	 */
	public JPanelNameable(boolean initialize)
	{
		// With false, no components are added, so the subclass must lay out the panel itself.
		if (initialize)
		{
			initialize();
		}
	}

	/**
	 * Binds the name of the given nameable to this panel.
	 * 
	 * @param nameableAdapter the adapter of the nameable to be bound to this panel.
	 */
	public void bindNameableAdapter(NameableAdapter nameableAdapter)
	{
		JFormattedTextField.AbstractFormatter formatter = nameableAdapter.getFormatter();
		// With a formatter, the field is bound through its value and commitOnFocusLost is ignored.
		// Without one, the field is bound as text and the flag applies.
		if (formatter != null)
		{
			Bindings.bind(getTextFieldName(), nameableAdapter.getNameModel());
			// The formatter is installed only on this path.
			getTextFieldName().setFormatterFactory(new DefaultFormatterFactory(formatter));
		}
		else
		{
			Bindings.bind(getTextFieldName(), nameableAdapter.getNameModel(), nameableAdapter.isCommitOnFocusLost());
		}
	}
	
	/**
	 * This method initializes labelName property	
	 * 	
	 * @return JLabel
	 */
	public JLabel getLabelName()
	{
		if (labelName == null)
		{
			labelName = new JLabel( UtilLocale.getUtilString("Name.text") );
		}
		
		return labelName;
	}
	
	/**
	 * This method initializes textFieldName	
	 * 	
	 * @return JFormattedTextField	
	 */
	public JFormattedTextField getTextFieldName()
	{
		if (textFieldName == null)
		{
			textFieldName = new JFormattedTextField();
		}
		
		return textFieldName;
	}
	
	/**
	 * Initializes the JPanelNameable by arranging its components.
	 */
	private void initialize()
	{
		// Creates a new GridBagLayout
		GridBagLayout gridBagLayout = new GridBagLayout();

		// Sets the layout manager for this JPanelNameable
		setLayout(gridBagLayout);
		
		// Adds the name label and text field
		add(getLabelName(), new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		// Gridwidth 0 is REMAINDER, so the field closes the row after the label. Weight 1.0 gives
		// it the extra width.
		add(getTextFieldName(), new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
	}
	
	/**
	 * Requests the focus for the textFieldName, but only after this
	 * component has become visible.
	 * 
	 */
	public void requestTextFieldNameFocus()
	{
		// Each call adds another listener, so call this once per panel.
		getTextFieldName().addAncestorListener(new RequestFocusListener());
	}

}
