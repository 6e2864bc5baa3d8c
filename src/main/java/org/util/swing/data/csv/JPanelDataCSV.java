/*
 * Panel that edits CSV import settings: a separator editor, a header checkbox and a scrolling
 * table of the parsed rows, stacked in one GridBag column. The constructor lays out lazily created
 * components; bindDataCSVAdapter then connects them to a DataCSVAdapter's models and sizes the
 * table from its rows.
 */
package org.util.swing.data.csv;

import com.jgoodies.binding.adapter.Bindings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.jdesktop.swingx.JXTable;
import org.util.i18n.UtilLocale;
import org.util.swing.data.csv.separator.JPanelSeparator;
import org.util.swing.table.TableModeResizer;
import org.util.swing.table.TableUtils;

public final class JPanelDataCSV extends JPanel
{
   private JPanelSeparator panelSeparator;
   private JCheckBox checkBoxHeader;
   private JXTable tableItems;
   private JScrollPane scrollPaneItems;

   public JPanelDataCSV()
   {
      initialize();
   }

   /**
    * Call after construction with a fully built adapter; the table's height is derived from the
    * row count at the time of binding.
    */
   public void bindDataCSVAdapter(DataCSVAdapter dataCSVAdapter)
   {
      getPanelSeparator().bindSeparatorAdapter(dataCSVAdapter.getSeparatorAdapter());
      Bindings.bind(getCheckBoxHeader(), dataCSVAdapter.isHeaderModel());

      getTableItems().setModel(dataCSVAdapter.getItemsTableModel());
      Bindings.bind(getTableItems(), dataCSVAdapter.getItemsSelectionInList());

      // Before setting visible row count
      getTableItems().packAll();
      // The visible height is capped at 20 rows: 150 rows give 20 visible rows, 7 rows give 7.
      TableUtils.setVisibleRowCount(getTableItems(),
            Math.min(getTableItems().getRowCount(), 20));
   }

   /**
    * @return the checkBoxHeader
    */
   private JCheckBox getCheckBoxHeader()
   {
      if (checkBoxHeader == null)
      {
         checkBoxHeader = new JCheckBox(UtilLocale
               .getUtilString("DataNamesOnFirstLine.text"));
      }
      return checkBoxHeader;
   }

   private JPanelSeparator getPanelSeparator()
   {
      if (panelSeparator == null)
      {
         panelSeparator = new JPanelSeparator();
      }
      return panelSeparator;
   }

   private JScrollPane getScrollPaneItems()
   {
      if (scrollPaneItems == null)
      {
         scrollPaneItems = new JScrollPane();
         scrollPaneItems.setViewportView(getTableItems());
      }
      return scrollPaneItems;
   }

   /**
    * Column reordering, sorting and row selection are turned off, so each view row and column
    * stays at its model position.
    */
   private JXTable getTableItems()
   {
      if (tableItems == null)
      {
         tableItems = new JXTable();
         tableItems.getTableHeader().setReorderingAllowed(false);
         tableItems.setSortable(false);
         tableItems.setRowSelectionAllowed(false);
         tableItems.addComponentListener(new TableModeResizer());
      }
      return tableItems;
   }

   /**
    * This method initializes this
    */
   private void initialize()
   {
      // Rows 0, 1 and 3 are used; only the scroll pane has vertical weight, so it takes all extra
      // height, and the separator panel and table stretch horizontally while the checkbox keeps
      // its preferred size.
      GridBagLayout gridBagLayout = new GridBagLayout();
      this.setLayout(gridBagLayout);
      this.add(getPanelSeparator(), new GridBagConstraints(0, 0, 1, 1, 1.0,
            0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            new Insets(0, 0, 0, 0), 0, 0));
      this.add(getCheckBoxHeader(), new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
                  0, 0, 0), 0, 0));
      this.add(getScrollPaneItems(), new GridBagConstraints(0, 3, 1, 1, 1.0,
            1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            new Insets(5, 0, 0, 0), 0, 0));
   }

   /**
    * Only hides the checkbox; its binding to the header model stays in place.
    */
   public void setHeaderVisible(boolean headerVisible)
   {
      getCheckBoxHeader().setVisible(headerVisible);
   }
}
