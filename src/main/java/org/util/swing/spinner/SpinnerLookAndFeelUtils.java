package org.util.swing.spinner;

import static org.util.swing.spinner.SpinnerEditorUtils.getSpinnerTextFieldEditor;

import javax.swing.JComponent;
import javax.swing.JSpinner;
import javax.swing.UIDefaults;
import javax.swing.UIManager;

public class SpinnerLookAndFeelUtils {

	/**
	 * Under Nimbus the spinner and its text field get empty overrides that inherit no defaults,
	 * so colours set on them show. Under other looks nothing changes.
	 */
	public static void initializeSpinnerLookAndfeel(JSpinner spinner) {
		if (UIManager.getLookAndFeel().getName().equals("Nimbus")) {
			initializeNimbusOverrides(spinner);
			initializeNimbusOverrides(getSpinnerTextFieldEditor(spinner));
		}
	}

	private static void initializeNimbusOverrides(JComponent component) {
		component.putClientProperty("Nimbus.Overrides.InheritDefaults", false);
		component.putClientProperty("Nimbus.Overrides", new UIDefaults());
	}

}
