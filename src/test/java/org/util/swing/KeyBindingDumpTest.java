/*
 * Captures what InputMapUtils and ActionMapUtils print in a byte buffer. It expects one line per
 * binding: the keystroke and its action key for input maps, and the action key and the action's
 * toString for action maps. A null input map adds nothing.
 */
package org.util.swing;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.ActionEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.KeyStroke;

import org.junit.jupiter.api.Test;

/** Key binding dumps. */
class KeyBindingDumpTest {

    @Test
    void printsEachBindingAsOneLine() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        PrintStream out = new PrintStream(bytes, true);
        InputMap inputMap = new InputMap();
        // The keystroke built from "ctrl S" prints as "ctrl pressed S".
        inputMap.put(KeyStroke.getKeyStroke("ctrl S"), "save");
        ActionMap actionMap = new ActionMap();
        AbstractAction save = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
            }

            @Override
            public String toString() {
                return "SaveAction";
            }
        };
        actionMap.put("save", save);

        InputMapUtils.showInputMap(inputMap, out);
        // A null map must neither throw nor print anything, as the expected text shows.
        InputMapUtils.showInputMap(null, out);
        ActionMapUtils.showActionMap(actionMap, out);

        String nl = System.lineSeparator();
        // Built with the platform line separator, so the expected text matches on any system.
        assertEquals("ctrl pressed S - save" + nl + "save - SaveAction" + nl, bytes.toString());
    }
}
