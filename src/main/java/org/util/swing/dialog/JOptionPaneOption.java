package org.util.swing.dialog;

import javax.swing.Action;
import javax.swing.JButton;

public class JOptionPaneOption {

    /**
     * One button per action, each named "OptionPane.button" as the option pane's own buttons are.
     */
    public static Object[] createOptions(Action... actions) {
        Object[] options = new Object[actions.length];
        for (int i = 0; i < actions.length; i++) {
            JButton button = new JButton(actions[i]);
            button.setName("OptionPane.button");
            options[i] = button;
        }
        return options;
    }
}
