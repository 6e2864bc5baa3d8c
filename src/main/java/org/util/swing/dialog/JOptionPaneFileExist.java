/*
 * Yes/No prompts asking whether existing files should be overwritten. A single file gets a text
 * message with its name, several files get a panel listing them. Both dialogs default to No, and
 * only an explicit Yes returns true; closing the dialog counts as No.
 */
package org.util.swing.dialog;

import com.google.common.collect.Iterables;
import com.jgoodies.binding.list.SelectionInList;

import java.awt.Component;
import java.io.File;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

import org.util.i18n.UtilLocale;

public class JOptionPaneFileExist
{
   /**
    * Read from UIManager once when the class loads, so a later look-and-feel change does not
    * update the labels.
    */
   private static Object [] options = new Object [] {UIManager.getString("OptionPane.yesButtonText"),
                                                     UIManager.getString("OptionPane.noButtonText")};
   
   public static boolean replaceFile(Component parent, File file)
   {
      return show(parent, file) == JOptionPane.YES_OPTION;
   }

   public static boolean replaceFiles(Component parent, List<File> files)
   {
      // Exactly one file uses the single-file message; any other count, including zero, uses the
      // list panel.
      return Iterables.size(files) == 1 ?
            show(parent, Iterables.get(files, 0)) == JOptionPane.YES_OPTION :
            show(parent, files) == JOptionPane.YES_OPTION;
   }
   
   /**
    * Returns the chosen option index or CLOSED_OPTION; index 0 is Yes, matching YES_OPTION, and
    * index 1 is No.
    */
   public static int show(Component parent, File file)
   {
      return JOptionPane.showOptionDialog(
            parent,
            String.format("%s\n%s",
                  String.format(UtilLocale.getUtilString("FileAlreadyExists.pattern"), file.getName()), 
                  UtilLocale.getUtilString("DoYouWantToReplaceIt.text")),
            UtilLocale.getUtilString("Save.text"),
            JOptionPane.YES_NO_OPTION,
            JOptionPane.QUESTION_MESSAGE,
            null, options, options[1]);
   }

   private static int show(Component parent, List<File> files)
   {
      final JPanelFilesExist panelFilesExist = new JPanelFilesExist();
      panelFilesExist.bindFilesExist(new SelectionInList<File>(files));
      return JOptionPane.showOptionDialog(
            parent, panelFilesExist,
            UtilLocale.getUtilString("Save.text"),
            JOptionPane.YES_NO_OPTION,
            JOptionPane.QUESTION_MESSAGE,
            null, options, options[1]);
   }
}
