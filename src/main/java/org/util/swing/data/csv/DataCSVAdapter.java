package org.util.swing.data.csv;

import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.ValueModel;

import javax.swing.table.TableModel;

import org.util.swing.data.csv.separator.SeparatorAdapter;
import org.util.swing.option.OptionSupport;

/**
 * Supplies what JPanelDataCSV binds: the separator adapter, the header model and the items list
 * and table model, plus the dialog options.
 */
public interface DataCSVAdapter extends OptionSupport
{
   public SeparatorAdapter getSeparatorAdapter();

   public ValueModel isHeaderModel();

   public SelectionInList<String []> getItemsSelectionInList();

   public TableModel getItemsTableModel();

   /**
    * Call this once the adapter is no longer used.
    */
   public void release();
}
