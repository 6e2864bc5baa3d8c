/*
 * Prints each keystroke of an input map with its bound value as "keystroke - value" lines, to
 * standard output or a given stream; a null map prints nothing.
 */
package org.util.swing;

import java.io.PrintStream;
import java.util.Arrays;

import javax.swing.InputMap;
import javax.swing.KeyStroke;

import org.apache.commons.lang3.ArrayUtils;

public class InputMapUtils {
	public static void showInputMap(InputMap inputMap) {
		showInputMap(inputMap, System.out);
	}

	public static void showInputMap(InputMap inputMap, PrintStream out) {
		if (inputMap != null) {
			// A null key array from allKeys is replaced by an empty KeyStroke array, so the loop
			// simply does nothing.
			Arrays.asList(ArrayUtils.nullToEmpty(inputMap.allKeys(), KeyStroke[].class)).forEach(keyStroke -> {
				out.println(keyStroke + " - " + inputMap.get(keyStroke));
			});
		}
	}
}
