package org.util.swing.dialog;

import java.awt.Component;

import javax.swing.JOptionPane;

import org.util.i18n.UtilLocale;

public class JOptionPaneException {

    /**
     * An error dialog with the exception's message, or its class name when it has none.
     */
    public static void showExceptionDialog(Component parent, Exception exception) {
        String message = exception.getMessage() != null ? exception.getMessage() : exception.getClass().getName();
        JOptionPane.showMessageDialog(parent, message, UtilLocale.getUtilString("Error.text"), JOptionPane.ERROR_MESSAGE);
    }
}
