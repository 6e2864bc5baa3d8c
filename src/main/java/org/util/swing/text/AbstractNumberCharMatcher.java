/*
 * Keeps the format symbols given at construction and exposes the decimal separator, exponent
 * separator and minus sign to subclasses. The document and offset pass on to the parent matcher.
 */
package org.util.swing.text;

import java.text.DecimalFormatSymbols;

import javax.swing.text.Document;

/**
 * Base for document character matchers that accept number symbols of the given format symbols.
 */
public abstract class AbstractNumberCharMatcher extends AbstractDocumentCharMatcher {

    private final DecimalFormatSymbols decimalFormatSymbols;

    public AbstractNumberCharMatcher(Document document, int offset, DecimalFormatSymbols decimalFormatSymbols) {
        super(document, offset);
        this.decimalFormatSymbols = decimalFormatSymbols;
    }

    protected char getDecimalSeparator() {
        return decimalFormatSymbols.getDecimalSeparator();
    }

    /**
     * Unlike the other two symbols, this is a String and may be several characters long.
     */
    protected String getExponentSeparator() {
        return decimalFormatSymbols.getExponentSeparator();
    }

    protected char getMinusSign() {
        return decimalFormatSymbols.getMinusSign();
    }
}
