package org.util.swing.text;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

public class DocumentUtils {

    /**
     * @return the whole text of the document.
     */
    public static String getDocumentText(Document document) throws BadLocationException {
        return document.getText(0, document.getLength());
    }
}
