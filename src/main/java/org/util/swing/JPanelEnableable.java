package org.util.swing;

import java.awt.Component;

import javax.swing.JPanel;

/**
 * A panel whose enabled state also reaches the components it holds.
 */
public class JPanelEnableable extends JPanel {

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (Component component : getComponents()) {
            component.setEnabled(enabled);
        }
    }
}
