/*
 * Lists modules from a bound SelectionInList in a list that looks read-only. The list is built
 * lazily, once, with the panel's background, no focus, and a renderer that formats each module's
 * name and version through a localized pattern.
 */
package org.util.swing.application.module;

import com.jgoodies.binding.adapter.Bindings;
import com.jgoodies.binding.list.SelectionInList;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.UIManager;

import org.util.application.module.Module;
import org.util.i18n.UtilLocale;

/**
 * The modules, one a line as "name version", shown for reading only.
 */
public class JPanelModules extends JPanel {

  private JList<Module> listModules;

  public JPanelModules() {
    initialize();
  }

  public void bindModules(final SelectionInList<Module> moduleSelectionInList) {
    Bindings.bind(getListModules(), moduleSelectionInList);
  }

  private JList<Module> getListModules() {
    if (this.listModules == null) {
      this.listModules = new JList<Module>();
      // The panel background makes the list blend into its surroundings instead of looking like an
      // input field.
      this.listModules.setBackground(UIManager.getColor("Panel.background"));
      this.listModules.setFocusable(false);
      this.listModules.setCellRenderer(new DefaultListCellRenderer() {

        @Override
        public Component getListCellRendererComponent(final JList<?> list, final Object value, final int index,
            final boolean isSelected, final boolean cellHasFocus) {
          // The cast assumes the bound list holds only Module values; any other value would throw
          // ClassCastException here.
          final Module module = (Module) value;
          // Never drawn as selected: the list only shows.
          return super.getListCellRendererComponent(list,
              String.format(UtilLocale.getUtilString("Version.pattern"), module.getName(), module.getVersion()), index, false,
              false);
        }
      });
    }
    return this.listModules;
  }

  private void initialize() {
    setLayout(new BorderLayout());
    add(getListModules(), BorderLayout.CENTER);
  }
}
