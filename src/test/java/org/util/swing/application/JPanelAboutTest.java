/*
 * Binds JPanelAbout to a DefaultApplicationAdapter over an Application with two authors, one
 * module and one icon, then inspects the component tree. With a description, contributors and a
 * contact URI, every part shows and the author and contributor tables sit in tabs. With a blank
 * description, no contributors and no contact, the description, tabs, contributor panel and
 * contact panel hide, and the authors panel sits directly in the about panel under the first
 * separator.
 */
package org.util.swing.application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jidesoft.swing.TitledSeparator;

import java.awt.Container;
import java.awt.image.BufferedImage;
import java.net.URI;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTabbedPane;
import javax.swing.JTextPane;

import org.jdesktop.swingx.JXHyperlink;
import org.jdesktop.swingx.JXTable;
import org.junit.jupiter.api.Test;
import org.util.application.Application;
import org.util.application.Version;
import org.util.application.actor.Actor;
import org.util.application.module.Module;
import org.util.swing.SwingUtilities;
import org.util.swing.application.actor.JPanelActor;

/** About panel. */
class JPanelAboutTest {

    /**
     * Only the description, contributors and contact vary; the name, version, two authors, module
     * and icon stay fixed.
     */
    private static JPanelAbout bind(String description, List<Actor> contributors, URI contact) {
        JPanelAbout about = new JPanelAbout();
        about.bindApplicationAdapter(new DefaultApplicationAdapter(new Application("App", new Version("1.2"), description,
                List.of(new Actor("Ann", "a@x.org"), new Actor("Bob", "b@x.org")), contributors, contact,
                List.of(new Module("Core", "2.0")), List.of(new ImageIcon(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB))))));
        return about;
    }

    /**
     * Takes the first match in the order getAllComponents returns, so the checks depend on the
     * panel's layout order.
     */
    private static <T> T first(Container container, Class<T> type) {
        return SwingUtilities.getAllComponents(container, type).get(0);
    }

    @Test
    @SuppressWarnings("unchecked")
    void showsEveryPart() {
        JPanelAbout about = bind("<b>Edits</b> maps", List.of(new Actor("Cy", "c@x.org")), URI.create("mailto:i@x.org"));
        assertEquals("App 1.2", first(about, JLabel.class).getText());
        JList<Module> list = first(about, JList.class);
        // The list's renderer shows the module name and version separated by a space.
        assertEquals("Core 2.0", ((JLabel) list.getCellRenderer()
                .getListCellRendererComponent(list, list.getModel().getElementAt(0), 0, false, false)).getText());
        JTextPane text = first(about, JTextPane.class);
        // The description is shown as HTML, so the markup stays in the pane's text.
        assertTrue(text.isVisible() && text.getText().contains("Edits</b> maps"));
        JTabbedPane tabs = first(about, JTabbedPane.class);
        assertTrue(tabs.isVisible() && tabs.getTitleAt(1).equals("Contributors"));
        List<JXTable> tables = SwingUtilities.getAllComponents(tabs, JXTable.class);
        // The authors table has 2 rows and the contributors table 1; row 1, column 1 of the
        // authors table is Bob's address.
        assertEquals(List.of(2, 1, "b@x.org"), List.of(tables.get(0).getRowCount(), tables.get(1).getRowCount(),
                tables.get(0).getValueAt(1, 1)));
        // While the tabs are showing, the titled separators are hidden.
        SwingUtilities.getAllComponents(about, TitledSeparator.class).forEach(s -> assertFalse(s.isVisible()));
        JXHyperlink link = first(about, JXHyperlink.class);
        assertTrue(link.getParent().isVisible() && link.getText().equals("mailto:i@x.org"));
        assertTrue(((JLabel) first(about, JPanelIcons.class).getComponent(0)).getIcon() instanceof ImageIcon);
    }

    @Test
    void authorsAloneSitUnderTheirSeparatorAndAbsentPartsHide() {
        // A description of one space counts as absent.
        JPanelAbout about = bind(" ", List.of(), null);
        List<TitledSeparator> separators = SwingUtilities.getAllComponents(about, TitledSeparator.class);
        // The authors' separator shows; the contributors' separator stays hidden.
        assertTrue(separators.get(0).isVisible() && !separators.get(1).isVisible());
        List<JPanelActor> actors = SwingUtilities.getAllComponents(about, JPanelActor.class);
        // Without contributors, the authors panel is a direct child of the about panel rather than
        // sitting in a tab.
        assertTrue(actors.get(0).isVisible() && actors.get(0).getParent() == about);
        assertFalse(actors.get(1).isVisible() || first(about, JTabbedPane.class).isVisible()
                || first(about, JTextPane.class).isVisible() || first(about, JPanelContact.class).isVisible());
    }
}
