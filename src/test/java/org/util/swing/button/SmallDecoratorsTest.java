/*
 * Checks that ButtonModelDecorator forwards setters and listener registration to the wrapped
 * DefaultButtonModel. It also checks that ToolTipInitialDelayAdapter sets the shared
 * ToolTipManager's initial delay to its value while the pointer is over a component and sets it to
 * 500 on exit.
 */
package org.util.swing.button;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.DefaultButtonModel;
import javax.swing.JButton;
import javax.swing.ToolTipManager;

import org.junit.jupiter.api.Test;
import org.util.swing.tooltip.ToolTipInitialDelayAdapter;

/** Small decorators. */
class SmallDecoratorsTest {

    @Test
    void buttonModelCallsReachTheWrappedModel() {
        DefaultButtonModel model = new DefaultButtonModel();
        ButtonModelDecorator decorator = new ButtonModelDecorator(model);
        AtomicInteger changes = new AtomicInteger();
        // The listener is registered on the decorator but fires for the wrapped model's change;
        // setSelected fires one event and setActionCommand none, hence a count of 1.
        decorator.addChangeListener(e -> changes.incrementAndGet());
        decorator.setSelected(true);
        decorator.setActionCommand("go");
        assertTrue(model.isSelected());
        assertEquals("go", model.getActionCommand());
        assertEquals(1, changes.get());
    }

    @Test
    void tooltipDelayChangesWhileThePointerIsOver() {
        JButton button = new JButton();
        button.addMouseListener(new ToolTipInitialDelayAdapter(100));
        ToolTipManager manager = ToolTipManager.sharedInstance();
        // Every mouse listener is called directly, with no real events, so the adapter receives
        // the enter event.
        for (var listener : button.getMouseListeners()) {
            listener.mouseEntered(new MouseEvent(button, MouseEvent.MOUSE_ENTERED, 0, 0, 1, 1, 0, false));
        }
        assertEquals(100, manager.getInitialDelay());
        for (var listener : button.getMouseListeners()) {
            listener.mouseExited(new MouseEvent(button, MouseEvent.MOUSE_EXITED, 0, 0, 1, 1, 0, false));
        }
        // The manager is shared, so this delay stays in effect for any later code in the same JVM.
        assertEquals(500, manager.getInitialDelay());
    }
}
