/*
 * Changes the initial delay of Swing's shared ToolTipManager while the mouse is over a component.
 */
package org.util.swing.tooltip;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ToolTipManager;

public class ToolTipInitialDelayAdapter extends MouseAdapter
{

    private final int initialDelay;

    @Override
    public void mouseEntered(final MouseEvent e)
    {
        // The manager is shared by every component, so this setting holds application-wide until
        // the mouse exits.
        ToolTipManager.sharedInstance().setInitialDelay(initialDelay);
    }

    @Override
    public void mouseExited(final MouseEvent e)
    {
        // On exit the delay is set to 500 ms, not to whatever value was in place before.
        ToolTipManager.sharedInstance().setInitialDelay(500);
    }

    public ToolTipInitialDelayAdapter()
    {
        // A delay of 0 shows the tooltip at once.
        this(0);
    }

    public ToolTipInitialDelayAdapter(final int initialDelay)
    {
        this.initialDelay = initialDelay;
    }

}
