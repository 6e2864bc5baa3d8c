/*
 * Static helpers for wiring formatted text fields: they attach a document listener, install a
 * formatter through a factory that hands out that one formatter, and size the column count from
 * the formatter's bounds. Sizing runs through a chain of overloads. Only an InternationalFormatter
 * with both a minimum and a maximum set changes the columns, and it uses the longer of the two
 * formatted bounds.
 */
package org.util.swing.text;

import javax.swing.JFormattedTextField;
import javax.swing.JTextField;
import javax.swing.event.DocumentListener;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.InternationalFormatter;

import lombok.SneakyThrows;

public class JFormattedTextFieldUtils {

    public static void addFormattedTextFieldDocumentListener(
        JFormattedTextField formattedTextField,
        DocumentListener documentListener) {
        formattedTextField.getDocument().addDocumentListener(documentListener);
    }

    public static void setFormattedTextFieldColumns(JFormattedTextField formattedTextField) {
        setTextFieldColumns(formattedTextField, formattedTextField.getFormatter());
    }

    public static void setFormattedTextFieldFormatter(
        JFormattedTextField formattedTextField,
        JFormattedTextField.AbstractFormatter formatter) {
        formattedTextField.setFormatterFactory(new DefaultFormatterFactory(formatter));
    }

    private static void setTextFieldColumns(JTextField textField, JFormattedTextField.AbstractFormatter formatter) {
        // Other formatter types, and a field with no formatter, leave the columns unchanged.
        if ((formatter != null) && (formatter instanceof InternationalFormatter)) {
            setTextFieldColumns(textField, (InternationalFormatter) formatter);
        }
    }

    /**
     * SneakyThrows lets the checked ParseException from valueToString escape unchecked.
     */
    @SneakyThrows
    private static void setTextFieldColumns(
        JTextField textField,
        JFormattedTextField.AbstractFormatter formatter,
        Comparable<?> minimum,
        Comparable<?> maximum) {
        if ((minimum != null) && (maximum != null)) {
            setTextFieldColumns(textField, formatter.valueToString(minimum), formatter.valueToString(maximum));
        }
    }

    private static void setTextFieldColumns(JTextField textField, InternationalFormatter formatter) {
        setTextFieldColumns(textField, formatter, formatter.getMinimum(), formatter.getMaximum());
    }

    private static void setTextFieldColumns(JTextField textField, String minimum, String maximum) {
        // If the bounds format as "-100" and "50", the columns become 4.
        textField.setColumns(Math.max(minimum.length(), maximum.length()));
    }
}
