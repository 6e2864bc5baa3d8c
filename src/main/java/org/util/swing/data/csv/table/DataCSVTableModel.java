package org.util.swing.data.csv.table;

import com.jgoodies.binding.adapter.AbstractTableAdapter;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;

/**
 * Shows CSV items, one a row. The columns take the names, or the default ones when names is null;
 * a row shorter than count shows empty cells.
 */
public class DataCSVTableModel extends AbstractTableAdapter<String []>
{
   private static final AbstractTableModel DEFAULT_NAMES = new DefaultTableModel();

   private String [] names;
   private int count;

   public String [] getNames()
   {
      return names;
   }

   public void setNames(String [] names)
   {
      this.names = names;
      fireTableStructureChanged();
   }

   public int getCount()
   {
      return count;
   }

   public void setCount(int count)
   {
      this.count = count;
      fireTableStructureChanged();
   }

   @Override
   public int getColumnCount()
   {
      return count;
   }

   @Override
   public String getColumnName(int column)
   {
      // names and count are set one after the other, so they may briefly disagree.
      return names != null && column < names.length ? names[column]
            : DEFAULT_NAMES.getColumnName(column);
   }

   @Override
   public Object getValueAt(int rowIndex, int columnIndex)
   {
      String [] row = getRow(rowIndex);
      return columnIndex < row.length ? row[columnIndex] : "";
   }
}
