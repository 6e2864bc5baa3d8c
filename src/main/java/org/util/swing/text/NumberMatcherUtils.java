package org.util.swing.text;

import com.google.common.base.CharMatcher;

import java.text.DecimalFormatSymbols;

import javax.swing.text.Document;

import org.apache.commons.lang3.StringUtils;

/**
 * This class contains utility functions for creating number character matchers.
 * 
 */
public class NumberMatcherUtils {

    /**
     * This class contains the logic for allowing a decimal separator when input is not added at the start and the text
     * contains no decimal separator yet.
     * 
     */
    public static class DecimalSeparatorMatcher extends AbstractNumberCharMatcher {

        public DecimalSeparatorMatcher(Document document, int offset, DecimalFormatSymbols decimalFormatSymbols) {
            super(document, offset, decimalFormatSymbols);
        }

        private boolean isDecimalSeparator(char c) {
            return c == getDecimalSeparator();
        }

        @Override
        public boolean matches(char c) {
            // Refused at offset 0. Elsewhere it is accepted only while the whole document text,
            // not just the part before the offset, has no decimal separator.
            return isDecimalSeparator(c) && !isAtStart()
                // Do not allow multiple decimal separators.
                && (!StringUtils.contains(getText(), getDecimalSeparator()));
        }
    }

    /**
     * This class contains the logic for allowing an exponent separator every time input is added at the end after
     * other input has already been made.
     * 
     */
    public static class ExponentSeparatorMatcher extends AbstractNumberCharMatcher {

        public ExponentSeparatorMatcher(Document document, int offset, DecimalFormatSymbols decimalFormatSymbols) {
            super(document, offset, decimalFormatSymbols);
        }

        private boolean isExponentSeparator(char c) {
            // The exponent separator is a string, so any character occurring in it matches. For a
            // multi-character separator each character passes on its own.
            return StringUtils.contains(getExponentSeparator(), c);
        }

        @Override
        public boolean matches(char c) {
            // Accepted only when appending to existing text, and only while the text does not
            // contain the separator yet.
            return isExponentSeparator(c) && !isAtStart() && isAtEnd()
                // Do not allow multiple exponent separators.
                && (!StringUtils.contains(getText(), getExponentSeparator()));
        }
    }

    /**
     * This class contains the logic for allowing the minus sign directly after the exponent separator.
     * 
     */
    public static class MinusSignExponentMatcher extends AbstractNumberCharMatcher {

        public MinusSignExponentMatcher(Document document, int offset, DecimalFormatSymbols decimalFormatSymbols) {
            super(document, offset, decimalFormatSymbols);
        }

        private boolean isAfterExponentSeparator() {
            // Only the text before the offset is checked. For "12E" with offset 3, '-' is accepted
            // and gives "12E-".
            return StringUtils.endsWith(StringUtils.substring(getText(), 0, getOffset()), getExponentSeparator());
        }

        private boolean isMinusSign(char c) {
            return c == getMinusSign();
        }

        @Override
        public boolean matches(char c) {
            return isMinusSign(c) && isAfterExponentSeparator();
        }
    }

    /**
     * This class contains the logic for allowing the minus sign at the start.
     * 
     */
    public static class MinusSignMatcher extends AbstractNumberCharMatcher {

        public MinusSignMatcher(Document document, int offset, DecimalFormatSymbols decimalFormatSymbols) {
            super(document, offset, decimalFormatSymbols);
        }

        private boolean isMinusSign(char c) {
            return c == getMinusSign();
        }

        @Override
        public boolean matches(char c) {
            // A minus sign is accepted only at offset 0.
            return isMinusSign(c) && isAtStart();
        }
    }

    /**
     * This method creates a character matcher that allows every character that is part of the decimal format.
     * 
     * @param document The document to validate input for.
     * @param offset The position in the document where input will be placed or removed.
     * @param decimalFormatSymbols The decimal format symbols to take into account when allowing character input.
     * @return The character matcher.
     */
    public static CharMatcher getDecimalMatcher(
        Document document,
        int offset,
        DecimalFormatSymbols decimalFormatSymbols) {
        // A signed decimal adds a leading minus sign to the unsigned decimal set.
        return new MinusSignMatcher(document, offset, decimalFormatSymbols)
            .or(getUnsignedDecimalMatcher(document, offset, decimalFormatSymbols));
    }

    /**
     * This method creates a character matcher that allows every character that is part of the integer format.
     * 
     * @param document The document to validate input for.
     * @param offset The position in the document where input will be placed or removed.
     * @param decimalFormatSymbols The decimal format symbols to take into account when allowing character input.
     * @return The character matcher.
     */
    public static CharMatcher getIntegerMatcher(
        Document document,
        int offset,
        DecimalFormatSymbols decimalFormatSymbols) {
        // Digits, an appended exponent separator and a leading minus sign. A minus sign after the
        // exponent is not accepted here.
        return new MinusSignMatcher(document, offset, decimalFormatSymbols)
            .or(getUnsignedNumberMatcher(document, offset, decimalFormatSymbols));
    }

    /**
     * This method creates a character matcher that allows every character that is part of the unsigned decimal format.
     * 
     * @param document The document to validate input for.
     * @param offset The position in the document where input will be placed or removed.
     * @param decimalFormatSymbols The decimal format symbols to take into account when allowing character input.
     * @return The character matcher.
     */
    public static CharMatcher getUnsignedDecimalMatcher(
        Document document,
        int offset,
        DecimalFormatSymbols decimalFormatSymbols) {
        // The unsigned decimal set still accepts a minus sign directly after the exponent
        // separator; only the leading minus sign is excluded.
        return getUnsignedNumberMatcher(document, offset, decimalFormatSymbols)
            .or(new DecimalSeparatorMatcher(document, offset, decimalFormatSymbols))
            .or(new MinusSignExponentMatcher(document, offset, decimalFormatSymbols));
    }

    /**
     * This method creates a character matcher that allows every character that is part of the unsigned integer format.
     * 
     * @param document The document to validate input for.
     * @param offset The position in the document where input will be placed or removed.
     * @param decimalFormatSymbols The decimal format symbols to take into account when allowing character input.
     * @return The character matcher.
     */
    public static CharMatcher getUnsignedIntegerMatcher(
        Document document,
        int offset,
        DecimalFormatSymbols decimalFormatSymbols) {
        return getUnsignedNumberMatcher(document, offset, decimalFormatSymbols);
    }

    /**
     * This method creates a character matcher that allows every character that is part of the unsigned decimal or
     * integer format.
     * 
     * @param document The document to validate input for.
     * @param offset The position in the document where input will be placed or removed.
     * @param decimalFormatSymbols The decimal format symbols to take into account when allowing character input.
     * @return The character matcher.
     */
    private static CharMatcher getUnsignedNumberMatcher(
        Document document,
        int offset,
        DecimalFormatSymbols decimalFormatSymbols) {
        // Character.isDigit accepts any Unicode decimal digit, not only '0' to '9'.
        return CharMatcher.forPredicate(c -> Character.isDigit(c))
            .or(new ExponentSeparatorMatcher(document, offset, decimalFormatSymbols));
    }

}
