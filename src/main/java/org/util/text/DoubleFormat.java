package org.util.text;

import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;

/**
 * Formats a double in the default locale, without grouping and with all its significant decimals.
 * As Double.toString does, values below 1E-3 or from 1E7 on (zero aside) take the exponent form,
 * e.g. "1.5E-5". Parsing reads both forms and gives a Double.
 */
public class DoubleFormat extends NumberFormat {

    private final DecimalFormat plainFormat = createFormat("0.#");

    private final DecimalFormat exponentFormat = createFormat("0.#E0");

    private static DecimalFormat createFormat(String pattern) {
        DecimalFormat format = new DecimalFormat(pattern);
        // 340 is the most fraction digits a double can need; the format stops at its last
        // significant one.
        format.setMaximumFractionDigits(340);
        return format;
    }

    private boolean isExponentForm(double number) {
        double absolute = Math.abs(number);
        return number != 0 && (absolute < 1E-3 || absolute >= 1E7);
    }

    @Override
    public StringBuffer format(double number, StringBuffer toAppendTo, FieldPosition pos) {
        return (isExponentForm(number) ? exponentFormat : plainFormat).format(number, toAppendTo, pos);
    }

    @Override
    public StringBuffer format(long number, StringBuffer toAppendTo, FieldPosition pos) {
        return format((double) number, toAppendTo, pos);
    }

    @Override
    public Number parse(String source, ParsePosition parsePosition) {
        Number number = plainFormat.parse(source, parsePosition);
        return number == null ? null : number.doubleValue();
    }
}
