package org.util.swing.application;

import java.awt.FlowLayout;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Icons side by side in one centred row.
 */
public class JPanelIcons extends JPanel {

  public JPanelIcons() {
    setLayout(new FlowLayout(FlowLayout.CENTER, 10, 0));
  }

  /**
   * Replaces the icons shown before.
   */
  public void bind(final List<Icon> icons) {
    removeAll();
    for (final Icon icon : icons) {
      add(new JLabel(icon));
    }
    revalidate();
  }
}
