/*
 * Prints each key of an action map with its bound action as one "key - action" line, to standard
 * output or a given stream; a map without keys prints nothing.
 */
package org.util.swing;

import java.io.PrintStream;
import java.util.Arrays;

import javax.swing.ActionMap;

import org.apache.commons.lang3.ArrayUtils;

public class ActionMapUtils {
	public static void showActionMap(ActionMap actionMap) {
		showActionMap(actionMap, System.out);
	}

	public static void showActionMap(ActionMap actionMap, PrintStream out) {
		Arrays.asList(ArrayUtils.nullToEmpty(actionMap.allKeys())).forEach(key -> {
			out.println(key + " - " + actionMap.get(key));
		});
	}
}
