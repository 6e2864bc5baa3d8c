package org.util.swing.text;

import java.text.ParseException;

import javax.swing.JFormattedTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * This class is a document listener that commits the value in the formatted text field when the document changes and it
 * passes verification.
 * 
 */
public class JFormattedTextFieldDocumentCommitter implements DocumentListener {

    private final JFormattedTextField formattedTextField;

    /**
     * @{inheritDoc}
     */
    @Override
    public void changedUpdate(DocumentEvent e) {
        verifyAndCommit();
    }

    /**
     * @{inheritDoc}
     */
    @Override
    public void insertUpdate(DocumentEvent e) {
        verifyAndCommit();
    }

    /**
     * @{inheritDoc}
     */
    @Override
    public void removeUpdate(DocumentEvent e) {
        verifyAndCommit();
    }

    /**
     * A fresh verifier is used per event, and the commit happens only when the text verifies.
     */
    private void verifyAndCommit() {
        JFormattedTextFieldVerifier formattedTextFieldVerifier = new JFormattedTextFieldVerifier();

        if (formattedTextFieldVerifier.verify(formattedTextField)) {
            // Deferred on the event dispatch thread because commitEdit may rewrite the text, and
            // an AbstractDocument refuses mutation while it is notifying its listeners.
            SwingUtilities.invokeLater(new Runnable() {

                @Override
                public void run() {
                    try {
                        int position = formattedTextField.getCaretPosition();
                        formattedTextField.commitEdit();

                        // The commit can reformat the text, so the caret is put back where it was,
                        // within the text.
                        formattedTextField.setCaretPosition(Math.min(position, formattedTextField.getDocument().getLength()));
                    } catch (ParseException exception) {

                    }
                }
            });
        }
    }

    public JFormattedTextFieldDocumentCommitter(JFormattedTextField formattedTextField) {
        this.formattedTextField = formattedTextField;
    }
}
