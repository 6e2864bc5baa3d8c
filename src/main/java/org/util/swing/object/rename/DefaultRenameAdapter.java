package org.util.swing.object.rename;

import com.jgoodies.binding.value.BufferedValueModel;
import com.jgoodies.binding.value.Trigger;
import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.validation.Validator;

import javax.swing.JFormattedTextField.AbstractFormatter;
import javax.swing.text.DefaultFormatter;

import org.util.swing.jgoodies.action.DefaultOkCancelTriggerableActionSupport;
import org.util.swing.jgoodies.action.OkCancelTriggerableActionSupport;
import org.util.swing.jgoodies.validation.DefaultModelValidationSupport;
import org.util.swing.jgoodies.validation.DefaultOkCancelValidatableActionSupport;
import org.util.swing.jgoodies.validation.OkCancelValidatableActionSupport;
import org.util.swing.jgoodies.validation.ValidationSupport;
import org.util.swing.option.DefaultOptionSupport;
import org.util.swing.option.OptionSupport;

/** 
 * A {@code DefaultRenameAdapter} is responsible for handling all user
 * interaction concerning the renaming of an object.
 * 
 *
 */
public class DefaultRenameAdapter implements RenameAdapter
{
	private Trigger nameTrigger;
	private ValueModel nameModel;
	private final AbstractFormatter formatter;
	
	private final Validator<String> validator;
	
	private ValidationSupport validationSupport;
	private OptionSupport optionSupport;
	
	/**
	 * Constructs a {@code DefaultRenameAdapter} for an object with the given name <code>nameModel</code>,
	 * using the given <code>formatter</code> and <code>validator</code>.
	 *
	 * @param nameModel ValueModel for the name of the object to be renamed
	 * @param formatter Formatter used to format the object's name
	 * @param validator Validator used to validate the object's new name
	 */
	public DefaultRenameAdapter(ValueModel nameModel, AbstractFormatter formatter, Validator<String> validator)
	{
		this.formatter = formatter;
		this.validator = validator;
		
		// Buffering must run first, because validation reads nameModel and the option support
		// needs both nameTrigger and validationSupport.
		initializeBuffering(nameModel);
		
		initializeValidationSupport();
		initializeOptionSupport();
	 }
	
	/**
	 * Constructs a {@code DefaultRenameAdapter} for an object with the given name <code>nameModel</code>,
	 * using a {@code DefaultFormatter} and the given <code>validator</code>.
	 *
	 * @param nameModel ValueModel for the name of the object to be renamed
	 * @param validator Validator used to validate the object's new name
	 */
	public DefaultRenameAdapter(ValueModel nameModel, Validator<String> validator)
	{
		// DefaultFormatter is used whenever no formatter is given.
		this(nameModel, new DefaultFormatter(), validator);
	}

	@Override
	public Object getInitialOption()
	{
		return optionSupport.getInitialOption();
	}

	@Override
	public Object[] getOptions()
	{
		return optionSupport.getOptions();
	}

	private void initializeBuffering(ValueModel nameModel)
	{
		// Convenience trigger that is used to inform all ValueModels that they
		// have to confirm or undo their changes
		nameTrigger = new Trigger();
		
		// This value model wraps the given name model and commits or flushes
		// every change depending on the nameTrigger
		this.nameModel = new BufferedValueModel(nameModel, nameTrigger);
		// This sets only the buffered value, so the field starts empty while the wrapped name
		// model keeps its value until nameTrigger commits.
		this.nameModel.setValue("");
	}

	private void initializeOptionSupport()
	{
		// Listens for editings and notifies all registered listeners of OptionModel
		OkCancelTriggerableActionSupport okCancelTriggerableActionSupport = new DefaultOkCancelTriggerableActionSupport(nameTrigger);
		
		// Enables/Disables ok action based on the validationSupport
		OkCancelValidatableActionSupport okCancelValidatableActionSupport = new DefaultOkCancelValidatableActionSupport(validationSupport, okCancelTriggerableActionSupport);
		
		// The options come from the actions, so OK follows validation and OK/Cancel fire
		// nameTrigger.
		optionSupport = new DefaultOptionSupport(okCancelValidatableActionSupport);		
	}

	private void initializeValidationSupport()
	{
		// Validation runs on the buffered model, so uncommitted input is checked before any commit
		// reaches the wrapped model.
		validationSupport = new DefaultModelValidationSupport<String>(nameModel, validator, String.class);
	}
	
	@Override
	public void release()
	{
		// Only the validation support is released here; the buffered model and options stay as
		// they are.
		validationSupport.release();
	}
	
	// Accessor Methods
	
	@Override
	public ValueModel getNameModel()
	{
		return nameModel;
	}
	
	@Override
	public AbstractFormatter getFormatter()
	{
		return formatter;
	}

}
