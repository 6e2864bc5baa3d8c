/*
 * Lays out a label and a hyperlink in one left-aligned row. Both are created lazily by their
 * getters, so initialize adds the same instances that bindLinkAction later reaches.
 */
package org.util.swing.application;

import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jdesktop.swingx.JXHyperlink;
import org.util.i18n.UtilLocale;
import org.util.jdesktop.swingx.net.LinkAction;

/**
 * A "Contact:" label followed by the contact's hyperlink.
 */
public class JPanelContact extends JPanel {

  private JLabel labelContact;

  private JXHyperlink hyperlinkContact;

  public JPanelContact() {
    initialize();
  }

  /**
   * The link shows the action's name, its URI.
   */
  public void bindLinkAction(final LinkAction linkAction) {
    // Setting the action replaces any earlier one, and the link takes its text and click behaviour
    // from it.
    getHyperlinkContact().setAction(linkAction);
  }

  private JXHyperlink getHyperlinkContact() {
    if (this.hyperlinkContact == null) {
      this.hyperlinkContact = new JXHyperlink();
    }
    return this.hyperlinkContact;
  }

  private JLabel getLabelContact() {
    if (this.labelContact == null) {
      this.labelContact = new JLabel(UtilLocale.getUtilSemicolonString(UtilLocale.getUtilString("Contact.text")));
    }
    return this.labelContact;
  }

  private void initialize() {
    // A vertical gap of 0 keeps the row flush with the panel's top and bottom.
    setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
    add(getLabelContact());
    add(getHyperlinkContact());
  }
}
