/*
 * Builds a label and four radio buttons, then binds each button to the same separator model. The
 * button whose character equals the model's value shows as selected.
 */
package org.util.swing.data.csv.separator;

import com.jgoodies.binding.adapter.Bindings;

import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import org.util.i18n.UtilLocale;

/**
 * A labelled row of radio buttons choosing the separator: tab, semicolon, comma or space.
 */
public final class JPanelSeparator extends JPanel
{
   /**
    * SEPARATORS and KEYS are parallel arrays: index i gives a separator and its label key, so both
    * must keep the same length and order.
    */
   private static final char [] SEPARATORS = { '\t', ';', ',', ' ' };
   private static final String [] KEYS = { "Tab.text", "Semicolon.text", "Comma.text", "Space.text" };

   private final JRadioButton [] radioButtons = new JRadioButton [SEPARATORS.length];

   public JPanelSeparator()
   {
      initialize();
   }

   public void bindSeparatorAdapter(SeparatorAdapter separatorAdapter)
   {
      for (int i = 0; i < SEPARATORS.length; i++)
      {
         // Choosing a button writes its Character into the model. For example, index 1 sets ';'.
         Bindings.bind(radioButtons[i], separatorAdapter.getSeparatorModel(),
               Character.valueOf(SEPARATORS[i]));
      }
   }

   private void initialize()
   {
      this.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
      this.add(new JLabel(UtilLocale.getUtilSemicolonString(UtilLocale.getUtilString("Separator.text"))));
      for (int i = 0; i < SEPARATORS.length; i++)
      {
         radioButtons[i] = new JRadioButton(UtilLocale.getUtilString(KEYS[i]));
         this.add(radioButtons[i]);
      }
   }
}
