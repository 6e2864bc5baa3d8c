package org.util.swing.text;

import com.google.common.base.Function;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.DocumentFilter;
import javax.swing.text.PlainDocument;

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
        super.insertString(fb, offset, filter(fb.getDocument(), offset, 0, string), attr);
    }

    @Override
    public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs)
            throws BadLocationException {
        super.replace(fb, offset, length, filter(fb.getDocument(), offset, length, text), attrs);
    }

    /**
     * Filters one character at a time on a copy of the document without the replaced part, so each
     * is judged against the text the ones before it leave: set or pasted "1.5" keeps its separator.
     */
    private String filter(Document document, int offset, int length, String text)
            throws BadLocationException {
        Document edited = new PlainDocument();
        edited.insertString(0, DocumentUtils.getDocumentText(document), null);
        edited.remove(offset, length);
        int end = offset;
        for (char character : text.toCharArray()) {
            String filtered = createFilter(edited, end).apply(String.valueOf(character));
            edited.insertString(end, filtered, null);
            end += filtered.length();
        }
        return edited.getText(offset, end - offset);
    }
}
