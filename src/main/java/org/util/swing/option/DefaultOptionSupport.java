/*
 * Turns the given actions into dialog option objects once, at construction, and serves that array
 * as the options; the initial option is the first of them, in array order, that is enabled at call
 * time.
 */
package org.util.swing.option;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;

import java.awt.Component;
import java.util.Arrays;

import javax.swing.Action;

import org.util.swing.action.ActionSupport;
import org.util.swing.dialog.JOptionPaneOption;

/**
 * A {@code DefaultOptionSupport} encapsulates and manages the notification of
 * an OptionComponent about possible options and the initial option of the
 * OptionComponent.
 * 
 */
public class DefaultOptionSupport implements OptionSupport
{
	private final Object[] options;
	
	public DefaultOptionSupport(Action... actions)
	{
		options = JOptionPaneOption.createOptions(actions);
	}
	
	public DefaultOptionSupport(ActionSupport actionSupport)
	{
		this(actionSupport.getActions());
	}
	
	private static Predicate<Object> isEnabled()
	{
		return new Predicate<Object>()
		{
			@Override
			public boolean apply(Object input)
			{
				// Each option must be a Component, or this cast throws ClassCastException.
				return ((Component)input).isEnabled();
			}
		};
	}

	@Override
	public Object getInitialOption()
	{
		// Guava's find throws NoSuchElementException when no option is enabled.
		return Iterables.find(Arrays.asList(options), isEnabled());
	}

	@Override
	public Object[] getOptions()
	{
		return options;
	}

}
