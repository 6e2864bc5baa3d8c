package org.util.swing.panel.nameable;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.value.ValueModel;

import javax.annotation.Nullable;
import javax.swing.JFormattedTextField.AbstractFormatter;

import org.util.object.Nameable;

/**
 * A {@code NameablePresentationModel} provides a minimalistic domain model for nameables.
 * 
 *
 */
public class NameablePresentationModel implements NameableAdapter
{
	/**
	 * Domain model for the name of the nameable.
	 */
	private final PresentationModel<Nameable> nameableAdapter;
	
	/**
	 * Formatter for the name of the nameable 
	 */
	@Nullable
	private final AbstractFormatter formatter;

	/**
	 * The default is false. It matters only when the formatter is null.
	 */
	boolean commitOnFocusLost = DEFAULT_COMMIT_ON_FOCUS_LOST;
	
	/**
	 * Instantiates a NameablePresentationModel for the given nameable
	 * 
	 * @param nameable nameable to be adapted.
	 */
	public NameablePresentationModel(Nameable nameable)
	{
		// A null formatter makes the bound field honor commitOnFocusLost.
		this(nameable, null);
	}
	
	@Override
	public ValueModel getNameModel()
	{
		// "name" must match a bean property of Nameable, otherwise the lookup fails here at
		// runtime.
		return nameableAdapter.getModel("name");
	}

	@Override
	public void release()
	{
		// Releasing the presentation model removes the listeners it holds on the bean, so name
		// models taken from it no longer follow the bean.
		nameableAdapter.release();
	}

	/**
	 * Instantiates a NameablePresentationModel for the given nameable
	 * 
	 * @param nameable nameable to be adapted.
	 * @param formatter Formatter for name, may be null.
	 */
	public NameablePresentationModel(Nameable nameable, AbstractFormatter formatter)
	{
		// This adapter creates its own presentation model and owns it, so release frees it.
		this(new PresentationModel<Nameable>(nameable), formatter);
	}
	
	/**
	 * Instantiates a NameablePresentationModel for the given nameable model
	 * 
	 * @param nameableModel nameable model to be adapted.
	 */
	public NameablePresentationModel(ValueModel nameableModel)
	{
		// A null formatter makes the bound field honor commitOnFocusLost.
		this(nameableModel, null);
	}
	
	/**
	 * Instantiates a NameablePresentationModel for the given nameable model
	 * 
	 * @param nameableModel nameable model to be adapted.
	 * @param formatter Formatter for name, may be null.
	 */
	public NameablePresentationModel(ValueModel nameableModel, AbstractFormatter formatter)
	{
		// The presentation model follows whatever nameable nameableModel holds, and this adapter
		// releases it.
		this(new PresentationModel<Nameable>(nameableModel), formatter);
	}

	/**
	 * Instantiates a NameablePresentationModel with the given presentation model of the nameable
	 * 
	 * @param nameableAdapter the presentation model of the nameable.
	 * @param formatter Formatter for name, may be null.
	 */
	public NameablePresentationModel(PresentationModel<Nameable> nameableAdapter, @Nullable AbstractFormatter formatter)
	{
		this.nameableAdapter = nameableAdapter;
		this.formatter = formatter;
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
