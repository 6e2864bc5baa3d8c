/*
 * Tests the signed and unsigned decimal and integer formatters from NumberFormatterUtils. Keys are
 * typed one at a time into a field, then the kept text and the committed value are checked. The
 * field and type helpers are package-visible and are reused by
 * JFormattedTextFieldDocumentCommitterTest.
 */
package org.util.swing.text;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.util.swing.text.JFormattedTextFieldUtils.setFormattedTextFieldFormatter;

import javax.swing.JFormattedTextField;
import javax.swing.JFormattedTextField.AbstractFormatter;

import org.junit.jupiter.api.Test;

/** Number formatters. */
class NumberFormatterUtilsTest {

    static JFormattedTextField field(AbstractFormatter formatter) {
        JFormattedTextField field = new JFormattedTextField();
        setFormattedTextFieldFormatter(field, formatter);
        return field;
    }

    /**
     * Inserts each key at the end as a separate edit, so the formatter judges every character on
     * its own, and returns the resulting text.
     */
    static String type(JFormattedTextField field, String keys) {
        for (char key : keys.toCharArray()) {
            field.setCaretPosition(field.getDocument().getLength());
            field.replaceSelection(String.valueOf(key));
        }
        return field.getText();
    }

    private static void assertTyped(AbstractFormatter formatter, String keys, String text, Object value)
            throws Exception {
        JFormattedTextField field = field(formatter);
        assertEquals(text, type(field, keys));
        field.commitEdit();
        assertEquals(value, field.getValue());
    }

    @Test
    void eachFormatterKeepsItsCharactersAndParsesToItsValueClass() throws Exception {
        // Traced: x, the second point and a are dropped, and e is kept as E, so -1.5E3 parses to
        // -1500.0.
        assertTyped(NumberFormatterUtils.getDecimalFormatter(), "-1x.5.ae3", "-1.5E3", -1500.0);
        // The unsigned formatter drops the leading minus but keeps the minus in the exponent.
        assertTyped(NumberFormatterUtils.getUnsignedDecimalFormatter(), "-1.5e-2", "1.5E-2", 0.015);
        // The integer formatter drops the point, so -1.2 reads as -12.
        assertTyped(NumberFormatterUtils.getIntegerFormatter(), "-1.2", "-12", -12);
        // Unsigned integers drop every minus, giving 12.
        assertTyped(NumberFormatterUtils.getUnsignedIntegerFormatter(), "-1-2", "12", 12);
    }

    @Test
    void decimalValuesShowWithoutGroupingAndBoundsSetColumns() {
        JFormattedTextField field = field(NumberFormatterUtils.getDecimalFormatter());
        field.setValue(25000.25);
        assertEquals("25000.25", field.getText());
        // Small values are shown in exponent form.
        field.setValue(1.5E-5);
        assertEquals("1.5E-5", field.getText());
        field = field(NumberFormatterUtils.getIntegerFormatter(Integer.class, -500, 99));
        JFormattedTextFieldUtils.setFormattedTextFieldColumns(field);
        // The widest bound text, "-500", has four characters, which matches the four columns.
        assertEquals(4, field.getColumns());
    }
}
