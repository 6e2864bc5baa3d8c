package org.util.swing.text;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;

import javax.swing.text.DocumentFilter;
import javax.swing.text.NumberFormatter;

/**
 * Number formatter whose document filter accepts only the characters of its kind of number.
 */
public abstract class AbstractNumberFormatter extends NumberFormatter {

    public AbstractNumberFormatter() {
        super();
    }

    public AbstractNumberFormatter(NumberFormat format) {
        super(format);
    }

    /**
     * @param decimalFormatSymbols The symbols of the formatter's format.
     * @return The document filter used while editing.
     */
    protected abstract AbstractNumberDocumentFilter createNumberDocumentFilter(
            DecimalFormatSymbols decimalFormatSymbols);

    /**
     * A format that is no DecimalFormat has no symbols; the default locale's are used then.
     */
    private DecimalFormatSymbols getDecimalFormatSymbols() {
        return getFormat() instanceof DecimalFormat ? ((DecimalFormat) getFormat()).getDecimalFormatSymbols()
                : DecimalFormatSymbols.getInstance();
    }

    @Override
    protected DocumentFilter getDocumentFilter() {
        return createNumberDocumentFilter(getDecimalFormatSymbols());
    }
}
