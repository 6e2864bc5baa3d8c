/*
 * Shows the about content of an application in one GridBag column: a bold version line, modules,
 * an HTML description, authors and contributors, a contact panel and partner icons. The child
 * components are created lazily and laid out once by the constructor. bindApplicationAdapter then
 * fills them and decides which ones are visible. A glue component in the last row holds the width
 * requested through setPreferredWidth, and binding fixes the description to that width. For this
 * reason setPreferredWidth should come before binding.
 */
package org.util.swing.application;

import com.jidesoft.swing.PartialEtchedBorder;
import com.jidesoft.swing.PartialSide;
import com.jidesoft.swing.TitledSeparator;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextPane;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.text.html.HTMLDocument;

import org.util.awt.ComponentUtils;
import org.util.awt.FontUtils;
import org.util.i18n.UtilLocale;
import org.util.swing.application.actor.JPanelActor;
import org.util.swing.application.module.JPanelModules;

public class JPanelAbout extends JPanel {

  private JLabel labelAuthors;

  private JLabel labelContributors;

  private JLabel labelVersion;

  private JPanelActor panelAuthors;

  private JPanelActor panelContributors;

  private JPanelContact panelContact;

  private JPanelModules panelModules;

  private JTextPane descriptionTextPane;

  /**
   * Its preferred width sets the width of the whole column and of the description pane.
   */
  private Component horizontalGlue;

  private JTabbedPane tabbedPaneActors;

  private TitledSeparator separatorAuthors;

  private TitledSeparator separatorContributors;

  private JPanelIcons panelIcons;

  public JPanelAbout() {
    initialize();
  }

  /**
   * Authors and contributors go into tabs only when both lists are non-empty. Adding the panels to
   * the tabbed pane takes them out of rows 4 and 6. For example, with 2 authors and 0 contributors
   * the tabs and the contributor parts are hidden, and the author separator and a 2-row author
   * panel are shown. A title separator appears only when exactly one of the two lists has entries.
   */
  public void bindApplicationAdapter(final ApplicationAdapter applicationAdapter) {
    getLabelVersion().setText(applicationAdapter.getVersionString());
    getPanelModules().bindModules(applicationAdapter.getModuleSelectionInList());
    getDescriptionTextPane().setText(applicationAdapter.getDescription());
    // The text is set even when it is hidden, so a blank description still clears the earlier
    // text.
    getDescriptionTextPane().setVisible(applicationAdapter.hasDescription());
    if (applicationAdapter.hasAuthors() && applicationAdapter.hasContributors()) {
      getTabbedPaneActors().setVisible(true);
      getTabbedPaneActors().add(UtilLocale.getUtilString("Authors.text"), getPanelAuthors());
      getTabbedPaneActors().add(UtilLocale.getUtilString("Contributors.text"), getPanelContributors());
    } else {
      getTabbedPaneActors().setVisible(false);
    }
    getSeparatorAuthors().setVisible(applicationAdapter.hasAuthors() && !applicationAdapter.hasContributors());
    getPanelAuthors().bindContributors(applicationAdapter.getAuthorSelectionInList());
    // The visible row count equals the list size, so the author panel is sized to show every
    // entry.
    setAuthorsVisibleRowCount(applicationAdapter.getAuthorSize());
    getPanelAuthors().setVisible(applicationAdapter.hasAuthors());
    getSeparatorContributors().setVisible(applicationAdapter.hasContributors() && !applicationAdapter.hasAuthors());
    getPanelContributors().bindContributors(applicationAdapter.getContributorSelectionInList());
    setContributorsVisibleRowCount(applicationAdapter.getContributorSize());
    getPanelContributors().setVisible(applicationAdapter.hasContributors());
    // This reads the glue's width at bind time, so a later setPreferredWidth does not resize the
    // description.
    ComponentUtils.setFixedWidth(getDescriptionTextPane(), this.horizontalGlue.getPreferredSize().width);
    getPanelContact().bindLinkAction(applicationAdapter.getContactLinkAction());
    getPanelContact().setVisible(applicationAdapter.hasContact());
    getPanelIcons().bind(applicationAdapter.getPartnerIcons());
  }

  private String createCSS() {
    return "body { text-align:justify }";
  }

  private Font getBoldFont() {
    // Uses the look and feel's default label font, so bold labels keep the current family and
    // size.
    return FontUtils.fontToStyle(UIManager.getDefaults().getFont("Label.font"), Font.BOLD);
  }

  private JTextPane getDescriptionTextPane() {
    if (this.descriptionTextPane == null) {
      this.descriptionTextPane = new JTextPane();
      // The panel background makes the read-only description blend into the dialog.
      this.descriptionTextPane.setBackground(UIManager.getColor("Panel.background"));
      /*
       * Nimbus Overrides
       */
      this.descriptionTextPane.putClientProperty("Nimbus.Overrides.InheritDefaults", false);
      this.descriptionTextPane.putClientProperty("Nimbus.Overrides", new UIDefaults());
      this.descriptionTextPane.setEditable(false);
      this.descriptionTextPane.setFocusable(false);
      // The content type must be set before the cast below, since the document is an HTMLDocument
      // only after this call.
      this.descriptionTextPane.setContentType("text/html");
      final HTMLDocument htmlDocument = (HTMLDocument) this.descriptionTextPane.getDocument();
      // Justifies the body text of every description shown in this pane.
      htmlDocument.getStyleSheet().addRule(createCSS());
    }
    return this.descriptionTextPane;
  }

  private Component getHorizontalGlue() {
    if (this.horizontalGlue == null) {
      this.horizontalGlue = Box.createHorizontalGlue();
    }
    return this.horizontalGlue;
  }

  private JLabel getLabelAuthors() {
    if (this.labelAuthors == null) {
      this.labelAuthors = new JLabel(UtilLocale.getUtilString("Authors.text"));
      this.labelAuthors.setFont(getBoldFont());
    }
    return this.labelAuthors;
  }

  private JLabel getLabelContributors() {
    if (this.labelContributors == null) {
      this.labelContributors = new JLabel(UtilLocale.getUtilString("Contributors.text"));
      this.labelContributors.setFont(getBoldFont());
    }
    return this.labelContributors;
  }

  private JLabel getLabelVersion() {
    if (this.labelVersion == null) {
      this.labelVersion = new JLabel();
      this.labelVersion.setFont(getBoldFont());
    }
    return this.labelVersion;
  }

  private JPanelActor getPanelAuthors() {
    if (this.panelAuthors == null) {
      this.panelAuthors = new JPanelActor();
    }
    return this.panelAuthors;
  }

  private JPanelContact getPanelContact() {
    if (this.panelContact == null) {
      this.panelContact = new JPanelContact();
    }
    return this.panelContact;
  }

  private JPanelActor getPanelContributors() {
    if (this.panelContributors == null) {
      this.panelContributors = new JPanelActor();
    }
    return this.panelContributors;
  }

  private JPanelIcons getPanelIcons() {
    if (this.panelIcons == null) {
      this.panelIcons = new JPanelIcons();
    }
    return this.panelIcons;
  }

  private JPanelModules getPanelModules() {
    if (this.panelModules == null) {
      this.panelModules = new JPanelModules();
    }
    return this.panelModules;
  }

  private TitledSeparator getSeparatorAuthors() {
    if (this.separatorAuthors == null) {
      this.separatorAuthors = new TitledSeparator();
      this.separatorAuthors.setSeparatorBorder(new PartialEtchedBorder(PartialSide.SOUTH));
      // The bold authors label serves as the separator's title.
      this.separatorAuthors.setLabelComponent(getLabelAuthors());
    }
    return this.separatorAuthors;
  }

  private TitledSeparator getSeparatorContributors() {
    if (this.separatorContributors == null) {
      this.separatorContributors = new TitledSeparator();
      this.separatorContributors.setSeparatorBorder(new PartialEtchedBorder(PartialSide.SOUTH));
      this.separatorContributors.setLabelComponent(getLabelContributors());
    }
    return this.separatorContributors;
  }

  private JTabbedPane getTabbedPaneActors() {
    if (this.tabbedPaneActors == null) {
      this.tabbedPaneActors = new JTabbedPane();
    }
    return this.tabbedPaneActors;
  }

  /**
   * Each component takes its own row from 0 to 10 in a single column. Rows with weightx 1.0 and
   * HORIZONTAL fill stretch to the column width. The version label and the contact panel keep
   * their natural size and sit at the west edge. The glue is added last with no insets, so its
   * preferred width alone sets the minimum column width.
   */
  private void initialize() {
    final GridBagLayout gridBagLayout = new GridBagLayout();
    setLayout(gridBagLayout);
    add(getLabelVersion(), new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(0, 0, 0, 0), 0, 0));
    add(getPanelModules(), new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(5, 0, 0, 0), 0, 0));
    add(getDescriptionTextPane(), new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
        GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
    add(getSeparatorAuthors(), new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
        GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
    add(getPanelAuthors(), new GridBagConstraints(0, 4, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
        new Insets(5, 0, 0, 0), 0, 0));
    add(getSeparatorContributors(), new GridBagConstraints(0, 5, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
        GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
    add(getPanelContributors(), new GridBagConstraints(0, 6, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
        new Insets(5, 0, 0, 0), 0, 0));
    add(getTabbedPaneActors(), new GridBagConstraints(0, 7, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
        new Insets(5, 0, 0, 0), 0, 0));
    add(getPanelContact(), new GridBagConstraints(0, 8, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(10, 0, 0, 0), 0, 0));
    add(getPanelIcons(), new GridBagConstraints(0, 9, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
        new Insets(15, 0, 0, 0), 0, 0));
    add(getHorizontalGlue(), new GridBagConstraints(0, 10, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
        new Insets(0, 0, 0, 0), 0, 0));
  }

  public void setAuthorColumnVisible(final int columnIndex, final boolean visible) {
    // The column index is passed unchanged to the author panel, which checks its range.
    getPanelAuthors().setColumnVisible(columnIndex, visible);
  }

  public void setAuthorsVisibleRowCount(final int authorsVisibleRowCount) {
    getPanelAuthors().setVisibleRowCount(authorsVisibleRowCount);
  }

  public void setContributorColumnVisible(final int columnIndex, final boolean visible) {
    getPanelContributors().setColumnVisible(columnIndex, visible);
  }

  public void setContributorsVisibleRowCount(final int contributorsVisibleRowCount) {
    getPanelContributors().setVisibleRowCount(contributorsVisibleRowCount);
  }

  /**
   * The width can only grow: with a 0-wide glue, a call with 400 gives 400, and a later call with
   * 300 keeps 400. The height stays as it was.
   */
  public void setPreferredWidth(final int width) {
    final Dimension dimension = getHorizontalGlue().getPreferredSize();
    getHorizontalGlue().setPreferredSize(new Dimension(Math.max(dimension.width, width), dimension.height));
  }

}
