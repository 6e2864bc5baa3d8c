/*
 * Checks that a JDialogPanel, shown as the message of a JOptionPane dialog, sets up that dialog
 * when it appears and runs its callbacks at showing and at closing. Each test builds a Panel with
 * callbacks and hands it to show. show places the dialog partly off screen 0, opens it on the
 * event thread and waits through ModalAnswer until a Panel is showing. It then runs the test's
 * answer, which records the dialog's state and closes it by a value, a key or a window event. The
 * calls list gathers, in order, what the callbacks and the tests saw.
 */
package org.util.swing.dialog;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.JDialog;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.util.awt.screen.ScreenUtils;
import org.util.swing.ModalAnswer;
import org.util.swing.dialog.callback.ClosedDialogCallback;
import org.util.swing.dialog.callback.ClosingDialogCallback;
import org.util.swing.dialog.callback.DialogCallback;
import org.util.swing.dialog.callback.DialogCropper;
import org.util.swing.dialog.callback.DialogScreenComponentResizer;

/** Dialog panel and callbacks. */
class JDialogPanelTest {
    /**
     * Bounds of screen 0. The placement in show and the expected crop and widen sizes are worked
     * out from it.
     */
    private final Rectangle screen = ScreenUtils.getScreenBounds(0);
    /**
     * Shared log of callback arguments and pane values. The assertions compare it in order, so
     * each entry's position matters.
     */
    private final List<Object> calls = new ArrayList<>();
    /**
     * Pane of the dialog being shown. show assigns it before the dialog appears, because answers
     * and closing callbacks read it while the dialog is open.
     */
    private JOptionPane pane;

    /**
     * Every Panel starts at a preferred size of 300x200, which gives the size assertions a known
     * starting point.
     */
    private static class Panel extends JDialogPanel {
        Panel(DialogCallback... callbacks) {
            setPreferredSize(new Dimension(300, 200));
            Arrays.stream(callbacks).forEach(this::addDialogCallback);
        }
    }

    /**
     * Returns the dialog after it has been disposed, so callers can check its final size.
     */
    private JDialog show(Panel panel, Consumer<JDialog> answer) throws Exception {
        pane = new JOptionPane(panel);
        JDialog dialog = pane.createDialog(null);
        // x = screen.width - 50 and y = -50 leave the dialog hanging over the right and top edges.
        // The later check that the screen contains the bounds therefore shows that the panel moved
        // it back on screen.
        dialog.setLocation(screen.width - 50, -50);
        // the X server's answer to this move is taken in before showing, so it can't undo the placement
        new Robot().waitForIdle();
        // setVisible on a modal dialog blocks until it closes, so the call is posted to the event
        // queue and this thread goes on to wait.
        SwingUtilities.invokeLater(() -> dialog.setVisible(true));
        // Once a Panel is found, the answer is posted to run on the event thread against the open
        // dialog.
        ModalAnswer.await(Panel.class, p -> SwingUtilities.invokeLater(() -> answer.accept(dialog)));
        // The dispose and the empty run that follows finish before show returns, so the closed
        // callback has already been logged when the assertions read calls.
        ModalAnswer.run(dialog::dispose);
        ModalAnswer.run(() -> { });
        return dialog;
    }

    /**
     * Feeds a key event straight into the dialog's key bindings, so no focus and no real keyboard
     * are needed. Modifiers and time are both 0.
     */
    private static void key(JDialog dialog, int id, int code) {
        SwingUtilities.processKeyBindings(new KeyEvent(dialog, id, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
    }

    @Test
    void configuresItsDialogAtShowing() throws Exception {
        BufferedImage icon = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        JMenuBar menuBar = new JMenuBar();
        // calls::add serves as the plain callback. The expected values show it receives the dialog
        // once, at showing.
        Panel panel = new Panel(calls::add, new ClosedDialogCallback(d -> calls.add("closed")));
        panel.setIcon(icon);
        panel.setMenuBar(menuBar);
        panel.setResizable(true);
        panel.setDialogMinimumSize(new Dimension(120, 90));
        List<Object> seen = new ArrayList<>();
        JDialog dialog = show(panel, d -> {
            // List.copyOf freezes calls as it is while the dialog is open, before the closed
            // callback adds to it.
            seen.addAll(Arrays.asList(d.getIconImages(), d.getJMenuBar(), d.isResizable(),
                    d.getSize().equals(d.getPreferredSize()), screen.contains(d.getBounds()),
                    d.getMinimumSize(), List.copyOf(calls)));
            // Setting a value on a pane made by createDialog makes the pane hide its dialog, which
            // ends the modal wait.
            pane.setValue(JOptionPane.OK_OPTION);
        });
        assertEquals(Arrays.asList(List.of(icon), menuBar, true, true, true, new Dimension(120, 90),
                List.of(dialog)), seen);
        assertEquals(List.of(dialog, "closed"), calls);
    }

    @Test
    void closingCallbackRunsBeforeClosing() throws Exception {
        // Three ways to close the dialog: a window-closing event, Escape, and Enter on the initial
        // button.
        List<Consumer<JDialog>> answers = List.of(d -> d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING)),
                d -> key(d, KeyEvent.KEY_PRESSED, KeyEvent.VK_ESCAPE), d -> {
                    // The initial value's button gets the focus first. Enter is then sent as a
                    // press and a release, as a keyboard would, since a button binding can act on
                    // the release.
                    pane.selectInitialValue();
                    key(d, KeyEvent.KEY_PRESSED, KeyEvent.VK_ENTER);
                    key(d, KeyEvent.KEY_RELEASED, KeyEvent.VK_ENTER);
                });
        for (Consumer<JDialog> answer : answers) {
            // Each round uses a fresh Panel whose only callback logs the pane's value at the
            // moment closing starts.
            show(new Panel(new ClosingDialogCallback(d -> calls.add(pane.getValue()))), answer);
            // Logs the value the pane ends with, right after the value the callback saw.
            calls.add(pane.getValue());
        }
        // Entries come in pairs per round: the value seen while closing, then the final value.
        // Escape and Enter both see the uninitialized value, then end as closed and OK.
        Object none = JOptionPane.UNINITIALIZED_VALUE, closed = JOptionPane.CLOSED_OPTION;
        // null: the pane's own close handler runs first
        assertEquals(Arrays.asList(null, closed, none, closed, none, JOptionPane.OK_OPTION), calls);
    }

    @Test
    void cropsAndWidensAtShowing() throws Exception {
        Panel big = new Panel(new DialogCropper(0.5f));
        // A preferred size as big as the whole screen forces the cropper to shrink the dialog.
        big.setPreferredSize(screen.getSize());
        Consumer<JDialog> ok = d -> pane.setValue(JOptionPane.OK_OPTION);
        // Integer halves of the screen: for 1920x1080 the expected size is 960x540.
        assertEquals(new Dimension(screen.width / 2, screen.height / 2), show(big, ok).getSize());
        Panel panel = new Panel();
        panel.addDialogCallback(new DialogScreenComponentResizer(panel, 2f, 0.9f));
        // For a screen 1920 wide, Math.round(1920 * 0.9f) gives 1728. The panel's preferred height
        // stays at 200, while its width ends at 400.
        assertEquals(Math.round(screen.width * 0.9f), show(panel, ok).getWidth());
        assertEquals(new Dimension(400, 200), panel.getPreferredSize());
    }
}
