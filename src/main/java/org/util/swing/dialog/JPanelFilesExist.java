/*
 * Panel for the multi-file overwrite prompt: a label, a scrolling list of file names and a
 * question label, stacked vertically. The constructor lays out lazily created components, and
 * bindFilesExist then fills the list and sizes it.
 */
package org.util.swing.dialog;

import com.jgoodies.binding.adapter.Bindings;
import com.jgoodies.binding.list.SelectionInList;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.util.i18n.UtilLocale;
import org.util.swing.io.FileNameListCellRenderer;

public class JPanelFilesExist extends JPanel
{
   private JList<File> listFiles;
   private JLabel labelAlreadyExist;
   private JScrollPane scrollPaneFiles;
   private JLabel labelReplaceFiles;

   public JPanelFilesExist()
   {
      initialize();
   }

   public void bindFilesExist(SelectionInList<File> filesExistSelectionInList)
   {
      // Uses the field directly; initialize has already created the list through its getter, so it
      // is non-null after construction.
      Bindings.bind(listFiles, filesExistSelectionInList);
      // Shows at most five rows: 3 files give 3 visible rows, 12 files give 5 plus a scrollbar.
      getListFiles().setVisibleRowCount(Math.min(getListFiles().getModel().getSize(), 5));
   }
   
   /**
    * This method initializes labelAlreadyExist
    * 
    * @return javax.swing.JLabel
    */
   private JLabel getLabelAlreadyExist()
   {
      if (labelAlreadyExist == null)
      {
         // The pattern is passed through getUtilSemicolonString as a whole; no file name is
         // formatted into it.
         labelAlreadyExist = new JLabel(
               UtilLocale.getUtilSemicolonString(UtilLocale.getUtilString("FilesAlreadyExists.pattern")));
      }
      return labelAlreadyExist;
   }

   /**
    * This method initializes labelReplaceFiles
    * 
    * @return javax.swing.JLabel
    */
   private JLabel getLabelReplaceFiles()
   {
      if (labelReplaceFiles == null)
      {
         labelReplaceFiles = new JLabel(UtilLocale.getUtilString("DoYouWantToReplaceThem.text"));
      }
      return labelReplaceFiles;
   }

   /**
    * This method initializes listFiles
    * 
    * @return javax.swing.JList
    */
   private JList<File> getListFiles()
   {
      if (listFiles == null)
      {
         listFiles = new JList<File>();
         // Wraps the renderer the new list already has, so file entries are drawn through the
         // look-and-feel default renderer.
         listFiles.setCellRenderer(new FileNameListCellRenderer(listFiles.getCellRenderer()));
      }
      return listFiles;
   }

   /**
    * This method initializes scrollPaneFiles
    * 
    * @return javax.swing.JScrollPane
    */
   private JScrollPane getScrollPaneFiles()
   {
      if (scrollPaneFiles == null)
      {
         scrollPaneFiles = new JScrollPane();
         scrollPaneFiles.setViewportView(getListFiles());
      }
      return scrollPaneFiles;
   }

   private void initialize()
   {
      // Neither row has vertical weight, so the list's height comes from its visible row count;
      // only the list stretches horizontally while the labels keep their preferred size at the
      // left.
      GridBagLayout gridBagLayout = new GridBagLayout();
      this.setLayout(gridBagLayout);
      this.add(getLabelAlreadyExist(), new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0),
            0, 0));
      this.add(getScrollPaneFiles(), new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5,
                  0, 0, 0), 0, 0));
      this.add(getLabelReplaceFiles(), new GridBagConstraints(0, 2, 1, 1, 0.0,
            0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 0,
                  0, 0), 0, 0));
   }
}
