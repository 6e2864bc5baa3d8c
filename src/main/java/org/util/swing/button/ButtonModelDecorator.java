/*
 * Forwards every ButtonModel call, unchanged, to one wrapped model, so a subclass can override
 * single methods and let the rest reach the wrapped model. Listeners are stored by the wrapped
 * model, not by this object.
 */
package org.util.swing.button;

import java.awt.event.ActionListener;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.event.ChangeListener;

public class ButtonModelDecorator implements ButtonModel
{
   /**
    * Assigned once by the constructor and never checked, so a null here makes every forwarded call
    * throw NullPointerException.
    */
   private final ButtonModel buttonModel;

   public void addActionListener(ActionListener l)
   {
      buttonModel.addActionListener(l);
   }

   public void addChangeListener(ChangeListener l)
   {
      buttonModel.addChangeListener(l);
   }

   public void addItemListener(ItemListener l)
   {
      buttonModel.addItemListener(l);
   }

   public String getActionCommand()
   {
      return buttonModel.getActionCommand();
   }

   public int getMnemonic()
   {
      return buttonModel.getMnemonic();
   }

   public Object[] getSelectedObjects()
   {
      return buttonModel.getSelectedObjects();
   }

   public boolean isArmed()
   {
      return buttonModel.isArmed();
   }

   public boolean isEnabled()
   {
      return buttonModel.isEnabled();
   }

   public boolean isPressed()
   {
      return buttonModel.isPressed();
   }

   public boolean isRollover()
   {
      return buttonModel.isRollover();
   }

   public boolean isSelected()
   {
      return buttonModel.isSelected();
   }

   public void removeActionListener(ActionListener l)
   {
      buttonModel.removeActionListener(l);
   }

   public void removeChangeListener(ChangeListener l)
   {
      buttonModel.removeChangeListener(l);
   }

   public void removeItemListener(ItemListener l)
   {
      buttonModel.removeItemListener(l);
   }

   public void setActionCommand(String s)
   {
      buttonModel.setActionCommand(s);
   }

   public void setArmed(boolean b)
   {
      buttonModel.setArmed(b);
   }

   public void setEnabled(boolean b)
   {
      buttonModel.setEnabled(b);
   }

   public void setGroup(ButtonGroup group)
   {
      buttonModel.setGroup(group);
   }

   public void setMnemonic(int key)
   {
      buttonModel.setMnemonic(key);
   }

   public void setPressed(boolean b)
   {
      buttonModel.setPressed(b);
   }

   public void setRollover(boolean b)
   {
      buttonModel.setRollover(b);
   }

   public void setSelected(boolean b)
   {
      buttonModel.setSelected(b);
   }

   /**
    * Stores the given model without copying it, so changes made through the decorator and through
    * the wrapped model act on the same state.
    */
   public ButtonModelDecorator(ButtonModel buttonModel)
   {
      this.buttonModel = buttonModel;
   }
}
