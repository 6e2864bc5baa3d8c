package org.util.swing.object.rename;

import com.jgoodies.binding.adapter.Bindings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.text.DefaultFormatterFactory;

import org.util.i18n.UtilLocale;
import org.util.swing.event.RequestFocusListener;

/**
 * A {@code JPanelRename} provides the standard look for all panels that
 * allow to rename data objects.
 * 
 */
public class JPanelRename extends JPanel
{
	/**
	 * Label for the textFieldNewName property.
	 */
	private JLabel labelNewName = null;
	
	/**
	 * Textfield for displaying and editing a new name for the data object.
	 */
	private JFormattedTextField textFieldNewName = null;

	/**
	 * This is the default constructor
	 */
	public JPanelRename()
	{
		initialize();
	}
	
	public void bindRenameAdapter(RenameAdapter renameAdapter)
	{
		// The formatter always comes from the adapter, so callers choose it through RenameAdapter.
		// It is installed before the binding, since installing it empties the text.
		getTextFieldNewName().setFormatterFactory(new DefaultFormatterFactory(renameAdapter.getFormatter()));
		
		// With commitOnFocusLost false, edited text reaches the buffered name model as it is
		// typed, not when focus leaves, so validation follows each edit.
		Bindings.bind(getTextFieldNewName(), renameAdapter.getNameModel(), false);
	}
	
	/**
	 * Disables the enter keyStroke in the text field for entering the new name.
	 * Thus, the user has to click manually on the ok button to confirm his
	 * input.
	 * 
	 */
	public void disableTextFieldNewNameKeyStrokeEnter()
	{
		// Enter is mapped to an action key that has no action, so the field's own Enter handling
		// no longer runs.
		getTextFieldNewName().getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "none");
	}
	
	/**
	 * This method initializes labelNewName property	
	 * 	
	 * @return JLabel
	 */
	private JLabel getLabelNewName()
	{
		if (labelNewName == null)
		{
			labelNewName = new JLabel( UtilLocale.getUtilString("NewName.text") );
		}
		
		return labelNewName;
	}
	
	/**
	 * This method initializes textFieldNewName	
	 * 	
	 * @return JFormattedTextField	
	 */
	public JFormattedTextField getTextFieldNewName()
	{
		if (textFieldNewName == null)
		{
			textFieldNewName = new JFormattedTextField();
			// Ten columns set the preferred width, and the layout may widen the field from there.
			textFieldNewName.setColumns(10);
		}
		
		return textFieldNewName;
	}
	
	/**
	 * This method initializes this
	 */
	private void initialize()
	{
		// Creates a new GridBagLayout
		GridBagLayout gridBagLayout = new GridBagLayout();

		// Sets the layout manager for this JPanelRename
		setLayout(gridBagLayout);
		
		// Adds the label and text field for the new name
		int index = 0;
		// Weight 0 keeps the label at its preferred size, right-aligned in column 0.
		add(getLabelNewName(), new GridBagConstraints(0, index, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		// Weight 1.0 with HORIZONTAL fill gives the field all extra width, and the 5-pixel left
		// inset separates it from the label.
		add(getTextFieldNewName(), new GridBagConstraints(1, index, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
	}
	
	/**
	 * Requests the focus for the textFieldNewName, but only after this
	 * component has become visible.
	 * 
	 */
	public void requestTextFieldNewNameFocus()
	{
		// Each call adds another listener, so call this once per panel.
		getTextFieldNewName().addAncestorListener(new RequestFocusListener());
	}

}
