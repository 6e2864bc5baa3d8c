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

    private String filter(String string) {
        StringBuilder filtered = new StringBuilder();
        for (char character : string.toCharArray()) {
            if (filterFunctor.fn(character)) {
                filtered.append(character);
            }
        }
        return filtered.toString();
    }

    @Override
    public void insertString(FilterBypass fb, int offset, String string, AttributeSet attr)
            throws BadLocationException {
        super.insertString(fb, offset, filter(string), attr);
    }

    @Override
    public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs)
            throws BadLocationException {
        super.replace(fb, offset, length, filter(text), attrs);
    }
}
