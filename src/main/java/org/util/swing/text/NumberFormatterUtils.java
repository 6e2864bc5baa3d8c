/*
 * Factories for number formatters in four variants: signed or unsigned, and decimal or integer.
 * Each variant is a subclass of AbstractNumberFormatter that supplies the matching document filter
 * from NumberDocumentFilterUtils for the given format symbols. The static getters build a variant
 * and set its value class, which is Double for decimals and Integer for integers unless the caller
 * gives a class. Some getters also set a minimum and a maximum. Getters without a format use a
 * DoubleFormat for decimals and the no-argument constructor for integers.
 */
package org.util.swing.text;

import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;

import lombok.NoArgsConstructor;

import org.util.text.DoubleFormat;

/**
 * Utility class for dealing with number formatters.
 * 
 */
public class NumberFormatterUtils {

    /**
     * Lombok adds a no-argument constructor, but the getters here always pass a format to this
     * variant.
     */
    @NoArgsConstructor
    public static class DecimalFormatter extends AbstractNumberFormatter {

        public DecimalFormatter(NumberFormat format) {
            super(format);
        }

        @Override
        protected NumberDocumentFilterUtils.DecimalDocumentFilter createNumberDocumentFilter(
            DecimalFormatSymbols decimalFormatSymbols) {
            return NumberDocumentFilterUtils.getDecimalDocumentFilter(decimalFormatSymbols);
        }
    }

    /**
     * Lombok's no-argument constructor here is the one getIntegerFormatter() uses.
     */
    @NoArgsConstructor
    public static class IntegerFormatter extends AbstractNumberFormatter {

        public IntegerFormatter(NumberFormat format) {
            super(format);
        }

        @Override
        protected NumberDocumentFilterUtils.IntegerDocumentFilter createNumberDocumentFilter(
            DecimalFormatSymbols decimalFormatSymbols) {
            return NumberDocumentFilterUtils.getIntegerDocumentFilter(decimalFormatSymbols);
        }
    }

    /**
     * Unsigned variants differ from signed ones only in the document filter they return.
     */
    @NoArgsConstructor
    public static class UnsignedDecimalFormatter extends AbstractNumberFormatter {

        public UnsignedDecimalFormatter(NumberFormat format) {
            super(format);
        }

        @Override
        protected NumberDocumentFilterUtils.UnsignedDecimalDocumentFilter createNumberDocumentFilter(
            DecimalFormatSymbols decimalFormatSymbols) {
            return NumberDocumentFilterUtils.getUnsignedDecimalDocumentFilter(decimalFormatSymbols);
        }
    }

    @NoArgsConstructor
    public static class UnsignedIntegerFormatter extends AbstractNumberFormatter {

        public UnsignedIntegerFormatter(NumberFormat format) {
            super(format);
        }

        @Override
        protected NumberDocumentFilterUtils.UnsignedIntegerDocumentFilter createNumberDocumentFilter(
            DecimalFormatSymbols decimalFormatSymbols) {
            return NumberDocumentFilterUtils.getUnsignedIntegerDocumentFilter(decimalFormatSymbols);
        }
    }

    public static DecimalFormatter getDecimalFormatter() {
        // Decimal variants default to a DoubleFormat rather than the no-argument constructor.
        return getDecimalFormatter(new DoubleFormat());
    }

    public static DecimalFormatter getDecimalFormatter(NumberFormat format) {
        DecimalFormatter formatter = new DecimalFormatter(format);
        // Decimal values are Double whichever NumberFormat is passed in.
        formatter.setValueClass(Double.class);
        return formatter;
    }

    public static IntegerFormatter getIntegerFormatter() {
        // Integer.class set here is replaced by the bounded overload's class when that overload is
        // used.
        IntegerFormatter formatter = new IntegerFormatter();
        formatter.setValueClass(Integer.class);
        return formatter;
    }

    public static IntegerFormatter getIntegerFormatter(
        Class<Integer> classType,
        Comparable<?> minimum,
        Comparable<?> maximum) {
        IntegerFormatter formatter = getIntegerFormatter();
        // This overwrites the value class that getIntegerFormatter() set with the caller's class.
        formatter.setValueClass(classType);
        formatter.setMinimum(minimum);
        formatter.setMaximum(maximum);
        return formatter;
    }

    public static IntegerFormatter getIntegerFormatter(NumberFormat format) {
        IntegerFormatter formatter = new IntegerFormatter(format);
        formatter.setValueClass(Integer.class);
        return formatter;
    }

    public static UnsignedDecimalFormatter getUnsignedDecimalFormatter() {
        return getUnsignedDecimalFormatter(new DoubleFormat());
    }

    public static UnsignedDecimalFormatter getUnsignedDecimalFormatter(NumberFormat format) {
        UnsignedDecimalFormatter formatter = new UnsignedDecimalFormatter(format);
        formatter.setValueClass(Double.class);
        return formatter;
    }

    public static UnsignedIntegerFormatter getUnsignedIntegerFormatter() {
        UnsignedIntegerFormatter formatter = new UnsignedIntegerFormatter();
        formatter.setValueClass(Integer.class);
        return formatter;
    }

    public static UnsignedIntegerFormatter getUnsignedIntegerFormatter(
        Class<?> classType,
        Comparable<?> minimum,
        Comparable<?> maximum) {
        UnsignedIntegerFormatter formatter = getUnsignedIntegerFormatter();
        // Unlike the signed overload, this one accepts any class, so the value class may be
        // something other than Integer, such as Long.
        formatter.setValueClass(classType);
        formatter.setMinimum(minimum);
        formatter.setMaximum(maximum);
        return formatter;
    }

    public static UnsignedIntegerFormatter getUnsignedIntegerFormatter(NumberFormat format) {
        UnsignedIntegerFormatter formatter = new UnsignedIntegerFormatter(format);
        formatter.setValueClass(Integer.class);
        return formatter;
    }
}
