/*
 * Checks two document listeners. JFormattedTextFieldDocumentCommitter commits a formatted field's
 * text to its value as the user types. JFormattedTextFieldDocumentChangedListener forwards
 * document events to an inner listener only when the parsed text differs from a value model. Both
 * tests use the field and type helpers from NumberFormatterUtilsTest.
 */
package org.util.swing.text;

import static javax.swing.SwingUtilities.invokeAndWait;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.util.swing.text.NumberFormatterUtils.getDecimalFormatter;
import static org.util.swing.text.NumberFormatterUtilsTest.field;
import static org.util.swing.text.NumberFormatterUtilsTest.type;

import com.jgoodies.binding.value.ValueHolder;

import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JFormattedTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.junit.jupiter.api.Test;

/** Commit while typing. */
class JFormattedTextFieldDocumentCommitterTest {

    @Test
    void validTypedTextIsCommitted() throws Exception {
        JFormattedTextField field = field(getDecimalFormatter());
        JFormattedTextFieldUtils.addFormattedTextFieldDocumentListener(field, new JFormattedTextFieldDocumentCommitter(field));
        // Each edit runs on the event thread, and the empty invokeAndWait after it flushes
        // whatever the edit queued before the value is checked.
        invokeAndWait(() -> type(field, "-"));
        invokeAndWait(() -> { });
        // A lone minus sign does not parse, so the value stays null.
        assertNull(field.getValue());
        invokeAndWait(() -> type(field, "2.5"));
        invokeAndWait(() -> { });
        assertEquals(-2.5, field.getValue());
        invokeAndWait(() -> {
            // Inserting 1 after the minus sign gives -12.5. The caret ends after the inserted
            // digit, so committing must not move it.
            field.setCaretPosition(1);
            field.replaceSelection("1");
        });
        invokeAndWait(() -> { });
        assertEquals(-12.5, field.getValue());
        assertEquals(2, field.getCaretPosition());
    }

    @Test
    void changeEventsPassOnlyWhenTheParsedTextDiffers() {
        AtomicInteger events = new AtomicInteger();
        JFormattedTextField field = field(getDecimalFormatter());
        // The value model holds -1.5, the number the typed text finally parses to.
        field.getDocument().addDocumentListener(new JFormattedTextFieldDocumentChangedListener(field,
                new ValueHolder(-1.5), new DocumentListener() {

                    public void insertUpdate(DocumentEvent e) {
                        events.incrementAndGet();
                    }

                    public void removeUpdate(DocumentEvent e) {
                        events.incrementAndGet();
                    }

                    public void changedUpdate(DocumentEvent e) {
                        events.incrementAndGet();
                    }
                }));
        // One insert is made per character. The last one parses to -1.5, equal to the model, so it
        // is among the events held back.
        type(field, "-1.5");
        assertEquals(2, events.get());
    }
}
