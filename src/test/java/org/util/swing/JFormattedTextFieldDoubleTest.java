/*
 * Drives a JFormattedTextFieldDouble through typed keys, a pasted string and setValue. It checks
 * that refused keys are dropped, that the kept text commits to the expected Double, and that
 * values render in plain or exponent form depending on their magnitude.
 */
package org.util.swing;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JFormattedTextField;

import org.junit.jupiter.api.Test;

/** Double input field. */
class JFormattedTextFieldDoubleTest {

    /**
     * Types one key at a time at the end of the text, so the field judges each character against
     * what is already there; returns the final text.
     */
    static String type(JFormattedTextField field, String keys) {
        for (char key : keys.toCharArray()) {
            field.setCaretPosition(field.getDocument().getLength());
            field.replaceSelection(String.valueOf(key));
        }
        return field.getText();
    }

    @Test
    void typingKeepsOnlyWhatTheRulesAllow() throws Exception {
        assertEquals("-1.5E-3", type(new JFormattedTextFieldDouble(), "-1.5e-3"));
        JFormattedTextFieldDouble field = new JFormattedTextFieldDouble();
        // Only "12.5E3" is kept: the leading '.', the '-' in the middle, 'x', the '.' after E, the
        // second exponent mark and the trailing '-' are all refused.
        assertEquals("12.5E3", type(field, ".1-2.x5E.e3-"));
        field.commitEdit();
        assertEquals(12500.0, field.getValue());
        JFormattedTextFieldDouble pasted = new JFormattedTextFieldDouble();
        // The whole string is inserted at once on the event thread; the lowercase 'e' is shown as
        // 'E'.
        ModalAnswer.run(() -> pasted.replaceSelection("-2.25e2"));
        assertEquals("-2.25E2", pasted.getText());
        pasted.commitEdit();
        assertEquals(-225.0, pasted.getValue());
    }

    @Test
    void valuesFormatAsDocumented() {
        JFormattedTextFieldDouble field = new JFormattedTextFieldDouble();
        field.setValue(0.5);
        assertEquals("0.5", field.getText());
        field.setValue(25000.0);
        assertEquals("2.5E4", field.getText());
        // Negative zero is shown as "0", with no sign.
        field.setValue(-0.0);
        assertEquals("0", field.getText());
    }
}
