package org.util.swing.text;

import com.jgoodies.binding.value.ValueModel;

import java.text.ParseException;

import javax.swing.JFormattedTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.util.swing.event.DocumentListenerDecorator;

/**
 * This class is a document listener that decorates an existing document listener only triggering the events of the
 * associated document listener when the parsed text differs from the value in the value model.
 * 
 */
public class JFormattedTextFieldDocumentChangedListener extends DocumentListenerDecorator {

    private final JFormattedTextField formattedTextField;

    private final ValueModel valueModel;

    public JFormattedTextFieldDocumentChangedListener(
        JFormattedTextField formattedTextField,
        ValueModel valueModel,
        DocumentListener documentListener) {
        super(documentListener);

        this.formattedTextField = formattedTextField;
        this.valueModel = valueModel;
    }

    /**
     * @{inheritDoc}
     */
    @Override
    public void changedUpdate(DocumentEvent e) {
        if (hasChanged()) {
            super.changedUpdate(e);
        }
    }

    /**
     * Parses the field text with its current formatter and compares it to the model value. Text
     * that does not parse counts as unchanged, so incomplete input forwards no event. Without a
     * formatter every event is forwarded.
     */
    private boolean hasChanged() {
        // Check to see if the document has changed.
        JFormattedTextField.AbstractFormatter formatter = formattedTextField.getFormatter();

        if (formatter != null) {
            String text = formattedTextField.getText();

            try {
                Object value = formatter.stringToValue(text);
                // Compared with equals, so an edit whose text parses to the value the model
                // already holds is suppressed.
                return !value.equals(valueModel.getValue());
            } catch (ParseException exception) {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * @{inheritDoc}
     */
    @Override
    public void insertUpdate(DocumentEvent e) {
        if (hasChanged()) {
            super.insertUpdate(e);
        }
    }

    /**
     * @{inheritDoc}
     */
    @Override
    public void removeUpdate(DocumentEvent e) {
        if (hasChanged()) {
            super.removeUpdate(e);
        }
    }
}
