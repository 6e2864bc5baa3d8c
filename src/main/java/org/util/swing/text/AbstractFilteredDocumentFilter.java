package org.util.swing.text;

import com.google.common.base.Function;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.DocumentFilter;

/**
 * Document filter that passes inserted and replacing text through a function made for the edited
 * document and offset.
 */
public abstract class AbstractFilteredDocumentFilter extends DocumentFilter {

    /**
     * @param document The document being edited.
     * @param offset The position in the document where input will be placed.
     * @return The function that turns the input into the text passed on.
     */
    public abstract Function<String, String> createFilter(Document document, int offset);

    @Override
    public void insertString(FilterBypass fb, int offset, String string, AttributeSet attr)
            throws BadLocationException {
        super.insertString(fb, offset, createFilter(fb.getDocument(), offset).apply(string), attr);
    }

    @Override
    public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs)
            throws BadLocationException {
        super.replace(fb, offset, length, createFilter(fb.getDocument(), offset).apply(text), attrs);
    }
}
