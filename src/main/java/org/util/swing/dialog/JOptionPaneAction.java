/*
 * Action for option-pane buttons: when fired it finds the enclosing JOptionPane and sets its value
 * to the firing component, which dialogs created by JOptionPane react to by closing. The factories
 * give OK and Cancel actions labelled with the look-and-feel texts from UIManager.
 */
package org.util.swing.dialog;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.util.swing.action.ok_cancel.DefaultOkCancelActionSupport;
import org.util.swing.action.ok_cancel.OkCancelActionSupport;

public class JOptionPaneAction extends AbstractAction
{
	public JOptionPaneAction(String name)
	{
		super(name);
	}

	public static Action createCancelAction()
	{
		return new JOptionPaneAction(UIManager.getString("OptionPane.cancelButtonText"));
	}

   public static Action createOkAction()
   {
      return new JOptionPaneAction(UIManager.getString("OptionPane.okButtonText"));
   }
   
   public static Action [] createOkCancelActions()
   {
      return new Action [] {createOkAction(), createCancelAction()};
   }
   
   /**
    * Lets the OK action start disabled, for example until input is valid.
    */
   public static Action [] createOkCancelActions(boolean okEnabled)
   {
      final Action okAction = createOkAction();
      okAction.setEnabled(okEnabled);
      return new Action [] {okAction, createCancelAction()};
   }
   
   public static OkCancelActionSupport createOkCancelActionSupport()
   {
      return new DefaultOkCancelActionSupport(createOkAction(), createCancelAction());
   }

	public void actionPerformed(ActionEvent e)
	{
		// The event source must be a Component or the cast throws; with no enclosing option pane
		// the action does nothing.
		JOptionPane optionPane = (JOptionPane) SwingUtilities.getAncestorOfClass(JOptionPane.class, (Component) e.getSource());
		if (optionPane != null)
		{
			optionPane.setValue(e.getSource());
		}
	}
}
