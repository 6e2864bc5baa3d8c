/*
 * Wraps a DataCSV bean in a PresentationModel and hands out the value model for its separator
 * property. release detaches that presentation model.
 */
package org.util.swing.data.csv.separator;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.value.ValueModel;

import org.util.data.csv.DataCSV;

/**
 * A SeparatorAdapter over the separator property of a DataCSV bean.
 */
public class SeparatorPresentationModel implements SeparatorAdapter
{
   private final PresentationModel<DataCSV> dataCSVModel;

   public SeparatorPresentationModel(DataCSV dataCSV)
   {
      dataCSVModel = new PresentationModel<DataCSV>(dataCSV);
   }

   @Override
   public ValueModel getSeparatorModel()
   {
      // The name must match a bean property of DataCSV.
      return dataCSVModel.getModel("separator");
   }

   @Override
   public void release()
   {
      dataCSVModel.release();
   }
}
