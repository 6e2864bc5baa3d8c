/*
 * Checks three list helpers: a renderer that shows only file names, scrolling the selected row
 * into view, and a releaser that detaches an IndirectListModel from its holder.
 */
package org.util.swing.list;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;

import org.junit.jupiter.api.Test;
import org.util.swing.io.FileNameListCellRenderer;
import org.util.swing.jgoodies.binding.list.IndirectListModelReleaser;

import com.jgoodies.binding.list.IndirectListModel;
import com.jgoodies.binding.value.ValueHolder;

/** List helpers. */
class ListUtilsTest {

    @Test
    void rendererShowsFileNamesOnly() {
        // A null element checks that the renderer shows empty text for it.
        JList<File> list = new JList<>(new File[] {new File("dir", "a.txt"), null});
        // The new renderer wraps the list's existing one.
        list.setCellRenderer(new FileNameListCellRenderer(list.getCellRenderer()));
        assertEquals("a.txt", text(list, 0));
        assertEquals("", text(list, 1));
    }

    private static String text(JList<File> list, int index) {
        return ((JLabel) list.getCellRenderer().getListCellRendererComponent(list, list.getModel().getElementAt(index),
                index, false, false)).getText();
    }

    @Test
    void selectionIsScrolledIntoView() {
        JList<Integer> list = new JList<>(new Integer[100]);
        // Three rows of 10 pixels make a 30-pixel view, so row 50, starting at y = 500, is out of
        // view at first.
        list.setVisibleRowCount(3);
        list.setFixedCellHeight(10);
        JFrame frame = new JFrame();
        frame.add(new JScrollPane(list));
        // pack gives the scroll pane its size, which makes the visible indexes meaningful.
        frame.pack();
        list.setSelectedIndex(50);
        ListUtils.ensureSelectionIsVisible(list);
        // Row 50 must lie between the first and last visible rows after the call.
        assertTrue(list.getFirstVisibleIndex() <= 50 && 50 <= list.getLastVisibleIndex());
        frame.dispose();
    }

    @Test
    void releaserReleasesItsModel() {
        ValueHolder holder = new ValueHolder(List.of("a"), true);
        IndirectListModel<String> model = new IndirectListModel<>(holder);
        // A size of 1 shows the model is reading the list in the holder.
        assertEquals(1, model.getSize());
        new IndirectListModelReleaser(model).run();
        // Running the releaser removes the model's listener from the holder, leaving it with none.
        assertEquals(0, holder.getPropertyChangeListeners().length);
    }
}
