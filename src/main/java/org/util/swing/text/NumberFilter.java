/*
 * Function that rewrites a typed '.' and 'e' into the locale's decimal and exponent separators,
 * then hands the result to a wrapped filter.
 */
package org.util.swing.text;

import com.google.common.base.CharMatcher;
import com.google.common.base.Function;

import java.text.DecimalFormatSymbols;

public class NumberFilter implements Function<String, String> {

    private final DecimalFormatSymbols decimalFormatSymbols;

    private final Function<String, String> filter;

    @Override
    public String apply(String input) {
        return filter.apply(replaceInput(input));
    }

    private String replaceDecimalSeparator(String input) {
        // Only the ASCII period is rewritten; other characters pass unchanged to the wrapped
        // filter.
        return CharMatcher.is('.').replaceFrom(input, decimalFormatSymbols.getDecimalSeparator());
    }

    private String replaceExponentSeparator(String input) {
        return CharMatcher.is('e').replaceFrom(input, decimalFormatSymbols.getExponentSeparator());
    }

    private String replaceInput(String input) {
        // For instance, "1.5e3" becomes "1,5E3" with German symbols before it is filtered.
        return replaceDecimalSeparator(replaceExponentSeparator(input));
    }

    public NumberFilter(DecimalFormatSymbols decimalFormatSymbols, Function<String, String> filter) {
        this.decimalFormatSymbols = decimalFormatSymbols;
        this.filter = filter;
    }
}
