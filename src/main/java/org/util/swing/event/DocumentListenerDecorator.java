/*
 * Forwards each DocumentListener event unchanged to a wrapped listener. Subclasses can override
 * single events and still reach the wrapped listener through getDocumentListener.
 */
package org.util.swing.event;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class DocumentListenerDecorator implements DocumentListener {
    private final DocumentListener documentListener;

    @Override
    public void changedUpdate(DocumentEvent de) {
        documentListener.changedUpdate(de);
    }

    @Override
    public void insertUpdate(DocumentEvent de) {
        documentListener.insertUpdate(de);
    }

    @Override
    public void removeUpdate(DocumentEvent de) {
        documentListener.removeUpdate(de);
    }

    public DocumentListenerDecorator(DocumentListener documentListener) {
        this.documentListener = documentListener;
    }

    /**
     * Gives subclasses the wrapped listener so that an overriding method can still delegate after
     * its own work.
     */
    protected DocumentListener getDocumentListener() {
        return documentListener;
    }
}
