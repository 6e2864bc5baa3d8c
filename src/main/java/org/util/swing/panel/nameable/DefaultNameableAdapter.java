package org.util.swing.panel.nameable;

import com.jgoodies.binding.value.ValueModel;

import javax.annotation.Nullable;
import javax.swing.JFormattedTextField.AbstractFormatter;

/**
 * A {@code DefaultNameableAdapter} provides a minimalistic domain model for nameables.
 * 
 *
 */
public class DefaultNameableAdapter implements NameableAdapter
{
	/**
	 * Domain model for the name of the nameable.
	 */
	private final ValueModel nameModel;
	
	/**
	 * Formatter for the name of the nameable 
	 */
	@Nullable
	private final AbstractFormatter formatter;

	/**
	 * The default is false. JPanelNameable reads this flag only when the formatter is null.
	 */
	boolean commitOnFocusLost = DEFAULT_COMMIT_ON_FOCUS_LOST;
	
	/**
	 * Instantiates a DefaultNameableAdapter with the given name model of the nameable
	 * 
	 * @param nameModel the domain model of the name of the nameable.
	 */
	public DefaultNameableAdapter(ValueModel nameModel)
	{
		// A null formatter makes JPanelNameable bind the field as text and honor
		// commitOnFocusLost.
		this(nameModel, null);
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * This implementations does nothing as there is nothing to be released.
	 */
	@Override
	public void release()
	{
		// nothing to do
	}

	/**
	 * Instantiates a DefaultNameableAdapter with the given name model of the nameable
	 * 
	 * @param nameModel the domain model of the name of the nameable.
	 * @param formatter Formatter for name, may be null.
	 */
	public DefaultNameableAdapter(ValueModel nameModel, @Nullable AbstractFormatter formatter)
	{
		this.nameModel = nameModel;
		this.formatter = formatter;
	}

	@Override
	public ValueModel getNameModel()
	{
		return nameModel;
	}
	
	@Override
	public @Nullable AbstractFormatter getFormatter()
	{
		return formatter;
	}

	/**
	 * @return the commitOnFocusLost
	 */
	@Override
	public boolean isCommitOnFocusLost()
	{
		return commitOnFocusLost;
	}

	/**
	 * @param commitOnFocusLost the commitOnFocusLost to set
	 */
	public void setCommitOnFocusLost(boolean commitOnFocusLost)
	{
		this.commitOnFocusLost = commitOnFocusLost;
	}

}
