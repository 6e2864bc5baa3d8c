package org.util.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.Arrays;
import java.util.function.Consumer;

import javax.swing.SwingUtilities;

/**
 * Test helper: answers a modal dialog that another call opens. await blocks until a showing window
 * holds a component of the type and a thread waits in a modal loop, so the window's show events
 * (posted before the loop starts) are dispatched before the answer and its hiding ends the loop. It
 * hands the answer to the event thread without waiting for it, as the answer may open another modal
 * dialog, then waits for the event thread to pass it: the answer has run, or the dialog it opened is
 * in its own modal loop.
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
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            Window[] windows = Window.getWindows();
            for (int i = windows.length - 1; i >= 0; i--) {
                T component = windows[i].isShowing() ? find(windows[i], type) : null;
                if (component != null && inModalLoop()) {
                    SwingUtilities.invokeLater(() -> answer.accept(component));
                    run(() -> { });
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

    private static boolean inModalLoop() {
        return Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream).anyMatch(
                frame -> frame.getClassName().equals("java.awt.WaitDispatchSupport") && frame.getMethodName().equals("enter"));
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
