package org.util.swing.text;

import java.text.ParseException;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;

/**
 * Accepts a formatted text field whose text its formatter parses. Other components, and fields
 * without a formatter, are accepted.
 */
public class JFormattedTextFieldVerifier extends InputVerifier {

    @Override
    public boolean verify(JComponent input) {
        if (input instanceof JFormattedTextField) {
            JFormattedTextField formattedTextField = (JFormattedTextField) input;
            JFormattedTextField.AbstractFormatter formatter = formattedTextField.getFormatter();

            if (formatter != null) {
                try {
                    formatter.stringToValue(formattedTextField.getText());
                    return true;
                } catch (ParseException exception) {
                    return false;
                }
            }
        }
        return true;
    }
}
