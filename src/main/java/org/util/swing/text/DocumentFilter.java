package org.util.swing.text;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

/**
 * Document filter that passes on only the characters its functor accepts.
 */
public class DocumentFilter extends javax.swing.text.DocumentFilter {

    /**
     * Decides for each character whether it is kept.
     */
    public interface FilterFunctor {

        Boolean fn(Character character);
    }

    private final FilterFunctor filterFunctor;

    public DocumentFilter(FilterFunctor filterFunctor) {
        this.filterFunctor = filterFunctor;
    }

    /**
     * Judges and inserts one character at a time, so that the functor sees the text that the
     * characters before it left, as when they are typed.
     */
    private void filter(FilterBypass fb, int offset, int length, String text, AttributeSet attrs)
            throws BadLocationException {
        fb.remove(offset, length);
        for (char character : text.toCharArray()) {
            if (filterFunctor.fn(character)) {
                fb.insertString(offset++, String.valueOf(character), attrs);
            }
        }
    }

    @Override
    public void insertString(FilterBypass fb, int offset, String string, AttributeSet attr)
            throws BadLocationException {
        filter(fb, offset, 0, string, attr);
    }

    @Override
    public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs)
            throws BadLocationException {
        filter(fb, offset, length, text, attrs);
    }
}
