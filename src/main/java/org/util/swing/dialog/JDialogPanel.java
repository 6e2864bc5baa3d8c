/*
 * Base panel that configures whichever JDialog it ends up shown in. It listens to hierarchy events
 * on itself; when its showing state changes and its window ancestor is a showing JDialog, it
 * applies the stored icon, icons, resizable flag and menu bar, packs the dialog, runs the
 * registered callbacks, positions it through ScreenUtils and sets its minimum size. The setters
 * must therefore be called before the dialog appears, and their values take effect on the next
 * transition to showing. ResizeHookMouseAdapter is a separate corner drag-to-resize helper.
 */
package org.util.swing.dialog;

import com.google.common.collect.Lists;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.awt.event.MouseEvent;
import java.awt.geom.GeneralPath;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.event.MouseInputAdapter;

import org.util.awt.screen.ScreenUtils;
import org.util.swing.SwingUtilities;
import org.util.swing.dialog.callback.DialogCallback;

public class JDialogPanel extends JPanel
{
    /**
     * Set on every showing change to the current window ancestor if that is a JDialog, otherwise
     * null.
     */
    private JDialog dialog;
    private Image icon;
    private List<Image> icons;

    /**
     * Dialogs stay fixed in size unless a subclass calls setResizable(true) before showing.
     */
    private boolean resizable = false;
    /**
     * Run in insertion order each time the dialog becomes showing, after pack and before
     * positioning.
     */
    private final List<DialogCallback> dialogCallbacks = Lists.newArrayList();

    /**
     * When null, the packed preferred size becomes the minimum, so the dialog cannot be shrunk
     * below its packed size.
     */
    private Dimension dialogMinimumSize;

    private JMenuBar menuBar;

    private final HierarchyListener hierarchyListener = new HierarchyHandler();

    protected JDialogPanel()
    {
        initialize();
    }

    protected JDialogPanel(boolean isDoubleBuffered)
    {
        super(isDoubleBuffered);
        initialize();
    }

    protected JDialogPanel(LayoutManager layout)
    {
        super(layout);
        initialize();
    }

    protected JDialogPanel(LayoutManager layout, boolean isDoubleBuffered)
    {
        super(layout, isDoubleBuffered);
        initialize();
    }

    /**
     * No duplicate check: a callback added twice runs twice per showing.
     */
    protected void addDialogCallback(DialogCallback dialogCallback)
    {
        dialogCallbacks.add(dialogCallback);
    }

    private void initialize()
    {
        addHierarchyListener(hierarchyListener);
    }

    protected JDialog getDialog()
    {
        return dialog;
    }

    protected void setIcon(Image icon)
    {
        this.icon = icon;
    }

    protected void setIcons(List<Image> icons)
    {
        this.icons = icons;
    }

    protected void setResizable(boolean resizable)
    {
        this.resizable = resizable;
    }

    public void setDialogMinimumSize(Dimension dialogMinimumSize)
    {
        this.dialogMinimumSize = dialogMinimumSize;
    }

    protected void setMenuBar(JMenuBar menuBar)
    {
        this.menuBar = menuBar;
    }

    /**
     * Lets a component be resized by dragging a triangular grip in its bottom-right corner,
     * swapping the cursor while the pointer is over the grip.
     */
    private static class ResizeHookMouseAdapter extends MouseInputAdapter
    {
        private Point startPos = null;
        private final Component component;
        private GeneralPath generalPath;

        public ResizeHookMouseAdapter(Component component)
        {
            this.component = component;
            generalPath = getGeneralPath(component.getSize());
        }

        /**
         * Builds a right triangle with 17-pixel legs in the corner: for size 200x100 its corners
         * are (183,100), (200,83) and (200,100).
         */
        private GeneralPath getGeneralPath(Dimension size)
        {
            final GeneralPath generalPath = new GeneralPath();
            generalPath.moveTo(size.width - 17, size.height);
            generalPath.lineTo(size.width, size.height - 17);
            generalPath.lineTo(size.width, size.height);
            generalPath.closePath();
            return generalPath;
        }

        @Override
        public void mouseDragged(MouseEvent e)
        {
            if (startPos != null)
            {
                // Keeps the pointer's offset to the bottom-right corner constant: width 200
                // pressed at x=195 gives startPos.x=5, and dragging to x=250 makes the width 255.
                component.setSize(e.getX() + startPos.x, e.getY() + startPos.y);
                component.repaint();
                // The grip depends on the size, so it is rebuilt after every resize.
                generalPath = getGeneralPath(component.getSize());
            }
        }

        @Override
        public void mouseMoved(MouseEvent e)
        {
            component.setCursor(generalPath.contains(e.getPoint()) ? Cursor
                    .getPredefinedCursor(Cursor.SE_RESIZE_CURSOR) : Cursor
                    .getDefaultCursor());
        }

        @Override
        public void mousePressed(MouseEvent e)
        {
            // Presses outside the grip leave startPos null, so the drags that follow are ignored.
            if (generalPath.contains(e.getPoint()))
            {
                startPos = new Point(component.getWidth() - e.getX(), component
                        .getHeight()
                        - e.getY());
            }
        }

        @Override
        public void mouseReleased(MouseEvent e)
        {
            startPos = null;
        }
    }

    private class HierarchyHandler implements HierarchyListener
    {
        private ResizeHookMouseAdapter resizeHook;

        private JDialog getDialogAncestor(Object source)
        {
            return getDialogAncestor(SwingUtilities.getWindowAncestor(source));
        }

        private JDialog getDialogAncestor(Window window)
        {
            return window instanceof JDialog ? (JDialog) window : null;
        }

        @Override
        public void hierarchyChanged(HierarchyEvent e)
        {
            // The change flags are a bitmask, so only the SHOWING_CHANGED bit is tested and other
            // hierarchy changes are ignored.
            if ((e.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) == HierarchyEvent.SHOWING_CHANGED)
            {
                showingChanged(e);
            }
        }

        /**
         * Menu bar and icons are set before pack so the packed size includes the menu bar;
         * callbacks run after pack and may change the size, and the minimum is set last from the
         * final preferred size. Runs on every transition to showing, so a re-shown dialog is
         * packed and called back again.
         */
        private void initializeShowingDialog(JDialog dialog)
        {
            dialog.setIconImage(icon);
            // With no icon list, the dialog's current list is passed back, keeping whatever
            // setIconImage just set.
            dialog.setIconImages(icons != null ? icons : dialog.getIconImages());
            setResizable(dialog);
            dialog.setJMenuBar(menuBar);
            dialog.pack();
            for (DialogCallback dialogCallback : dialogCallbacks)
            {
                dialogCallback.callback(dialog);
            }
            ScreenUtils.setWindowToScreen(dialog);
            dialog.setMinimumSize(dialogMinimumSize != null ? dialogMinimumSize
                    : dialog.getPreferredSize());
        }

        private boolean isDialog(Component component)
        {
            return component instanceof JDialog;
        }

        private boolean isShowing(Component component)
        {
            // Casts without checking, so the caller must first confirm a JDialog, for example with
            // isDialog.
            return ((JDialog) component).isShowing();
        }

        private void parentChanged(HierarchyEvent hierarchyEvent)
        {
            parentChanged(hierarchyEvent.getSource());
        }

        private void parentChanged(JDialog dialog)
        {
        }

        private void parentChanged(Object source)
        {
            parentChanged(getDialogAncestor(source));
        }

        private void printHierarchyEvent(HierarchyEvent hierarchyEvent)
        {
            System.out.println("getSource " + hierarchyEvent.getSource());
            System.out.println("getChanged " + hierarchyEvent.getChanged());
            System.out.println("getChangedParent "
                    + hierarchyEvent.getChangedParent());
            System.out.println("getComponent " + hierarchyEvent.getComponent());
            System.out
                    .println("-----------------------------------------------------");
        }

        /**
         * Inside this inner class, this overload hides the outer setResizable(boolean); reaching
         * that one would need JDialogPanel.this.
         */
        private void setResizable(Dialog dialog)
        {
            dialog.setResizable(resizable);
        }

        private void showingChanged(HierarchyEvent hierarchyEvent)
        {
            showingChanged(hierarchyEvent.getSource());
        }

        private void showingChanged(JDialog dialog)
        {
            // Hiding events and non-dialog ancestors such as frames are skipped here.
            if (dialog != null && dialog.isShowing())
            {
                initializeShowingDialog(dialog);
            }
        }

        private void showingChanged(Object source)
        {
            // The field is updated before the showing check, so getDialog reflects the latest
            // ancestor even when it is hidden.
            dialog = getDialogAncestor(source);
            showingChanged(dialog);
        }
    }
}
