package org.util.swing.text;

import com.google.common.base.CharMatcher;
import com.google.common.base.Function;

import java.text.DecimalFormatSymbols;

import javax.swing.text.Document;

import org.util.guava.base.BeepMatcher;

/**
 * Each edit gets a filter that first rewrites typed separators to the locale's symbols and then
 * drops every character the number matcher rejects.
 */
public abstract class AbstractNumberDocumentFilter extends AbstractFilteredDocumentFilter {

    private final DecimalFormatSymbols decimalFormatSymbols;

    @Override
    public Function<String, String> createFilter(final Document document, final int offset) {
        // A new filter is built per edit because the matcher depends on that edit's document and
        // offset.
        return new NumberFilter(decimalFormatSymbols, new Function<String, String>() {

            @Override
            public String apply(String input) {
                // retainFrom drops every character the matcher refuses instead of rejecting the
                // whole input, so a mixed paste keeps its valid characters.
                return new BeepMatcher(AbstractNumberDocumentFilter.this.createNumberCharMatcher(document, offset,
                        decimalFormatSymbols)).retainFrom(input);
            }
        });
    }

    /**
     * This method creates a character matcher for validating valid number characters.
     * 
     * @param document The document to validate input for.
     * @param offset The position in the document where input will be placed or removed.
     * @param decimalFormatSymbols The decimal format symbols to take into account when allowing character input.
     * @return The character matcher.
     */
    protected abstract CharMatcher createNumberCharMatcher(Document document, int offset,
            DecimalFormatSymbols decimalFormatSymbols);

    public AbstractNumberDocumentFilter(DecimalFormatSymbols decimalFormatSymbols) {
        this.decimalFormatSymbols = decimalFormatSymbols;
    }
}
