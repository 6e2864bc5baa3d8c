/*
 * Base for Guava character matchers that judge a character by a Swing document and an edit offset
 * fixed at construction; subclasses read the full text and test where the offset sits.
 */
package org.util.swing.text;

import com.google.common.base.CharMatcher;

import javax.swing.text.Document;

import lombok.SneakyThrows;

public abstract class AbstractDocumentCharMatcher extends CharMatcher {

    private final Document document;

    private final int offset;

    /**
     * @return the current text used in the document.
     */
    @SneakyThrows
    protected String getText() {
        return DocumentUtils.getDocumentText(document);
    }

    protected boolean isAtEnd() {
        // The length is read on each call, so this follows later edits to the document.
        return offset == document.getLength();
    }

    protected boolean isAtStart() {
        return offset == 0;
    }

    public AbstractDocumentCharMatcher(Document document, int offset) {
        this.document = document;
        this.offset = offset;
    }

    protected int getOffset() {
        return offset;
    }
}
