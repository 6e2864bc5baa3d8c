package org.util.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.function.Consumer;

import javax.swing.SwingUtilities;

/**
 * Test helper: answers a modal dialog that another call opens. await blocks until a showing window
 * holds a component of the type, hands the answer to the event thread (without waiting, as the
 * answer may open another modal dialog), then waits for that window to close (at most half a
 * second, as a chooser may stay open).
 */
public final class ModalAnswer {

    /** Runs the answers on a daemon thread, so the test thread may open the modal dialog. */
    public static Thread inBackground(Runnable answers) {
        Thread thread = new Thread(answers, "modal-answer");
        thread.setDaemon(true);
        thread.start();
        return thread;
    }

    public static <T extends Component> void await(Class<T> type, Consumer<T> answer) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            Window[] windows = Window.getWindows();
            for (int i = windows.length - 1; i >= 0; i--) {
                T component = windows[i].isShowing() ? find(windows[i], type) : null;
                if (component != null) {
                    SwingUtilities.invokeLater(() -> answer.accept(component));
                    waitClosed(windows[i]);
                    return;
                }
            }
            sleep(50);
        }
        throw new AssertionError("No showing " + type.getSimpleName());
    }

    private static <T extends Component> T find(Container container, Class<T> type) {
        for (Component component : container.getComponents()) {
            if (type.isInstance(component)) {
                return type.cast(component);
            }
            if (component instanceof Container) {
                T found = find((Container) component, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void waitClosed(Window window) {
        for (int i = 0; i < 10 && window.isShowing(); i++) {
            sleep(50);
        }
    }

    /** Runs on the event thread and waits for it. */
    public static void run(Runnable runnable) {
        try {
            SwingUtilities.invokeAndWait(runnable);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
