package org.util.swing.data.csv.separator;

import com.jgoodies.binding.value.ValueModel;

/**
 * Supplies the separator model (a Character) that JPanelSeparator binds.
 */
public interface SeparatorAdapter
{
   public ValueModel getSeparatorModel();

   /**
    * Call this once the adapter is no longer used.
    */
   public void release();
}
