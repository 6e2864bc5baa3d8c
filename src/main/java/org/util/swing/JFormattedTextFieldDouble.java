/*
 * Numeric text field that holds a Double and limits typing to a plain or scientific number in the
 * default locale's format. A NumberFormatter subclass handles both directions. Its document filter
 * rewrites inserted text, changing '.' to the locale decimal separator and 'e' to 'E'. It also
 * passes a per-character functor that accepts digits, a minus sign, one decimal separator and one
 * exponent, and beeps on anything else. valueToString turns the value back into text, using
 * scientific notation outside a middle range and dropping the minus from zero.
 */
package org.util.swing;

import java.awt.Toolkit;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.JFormattedTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.NumberFormatter;

import org.util.swing.text.DocumentFilter;

public class JFormattedTextFieldDouble extends JFormattedTextField {

	public JFormattedTextFieldDouble() {
		NumberFormatter numberFormatter = new NumberFormatter() {

			@Override
			protected DocumentFilter getDocumentFilter() {
				return new org.util.swing.text.DocumentFilter(
						new org.util.swing.text.DocumentFilter.FilterFunctor() {

							// Looks at the last character of the whole text, not at the character
							// before the caret.
							private boolean afterExponent() {
								return lastCharacter() == exponentCharacter();
							}

							// A separator is accepted only when the caret is not at 0, the text
							// ends in a digit and the text holds no separator yet.
							private boolean allowDecimalSeparator(Character character) {
								return !startPosition() && character == getDecimalFormatSymbols().getDecimalSeparator()
										&& Character.isDigit(lastCharacter())
										&& !getText().contains(String.valueOf(getDecimalFormatSymbols().getDecimalSeparator()));
							}

							private boolean allowExponent(Character character) {
								return !startPosition() && isExponentCharacter(character)
										&& !getText().contains(String.valueOf(exponentCharacter()));
							}

							// A minus sign is allowed only at the start or directly after the
							// exponent, as in -1E-3.
							private boolean allowMinusSign(Character character) {
								return character != getDecimalFormatSymbols().getMinusSign() ? false : startPosition() || afterExponent();
							}

							private char exponentCharacter() {
								return 'E';
							}

							@Override
							public Boolean fn(Character character) {
								boolean allowedCharacter = Character.isDigit(character) || allowMinusSign(character)
										|| allowDecimalSeparator(character) || allowExponent(character);

								if (!allowedCharacter) {
									Toolkit.getDefaultToolkit().beep();
								}

								return allowedCharacter;
							}

							private boolean isExponentCharacter(Character character) {
								return character == exponentCharacter();
							}

							private Character lastCharacter() {
								return getText().isEmpty() ? null : getText().charAt(getText().length() - 1);
							}

							private boolean startPosition() {
								return getCaretPosition() == 0;
							}
						}) {
					@Override
					public void insertString(javax.swing.text.DocumentFilter.FilterBypass fb, int offset, String string, AttributeSet attr)
							throws BadLocationException {
						super.insertString(fb, offset, transformString(string), attr);
					}

					@Override
					public void replace(javax.swing.text.DocumentFilter.FilterBypass fb, int offset, int length, String text, AttributeSet attrs)
							throws BadLocationException {
						super.replace(fb, offset, length, transformString(text), attrs);
					}

					// For example, with a comma as the separator, pasted 1.5e3 becomes 1,5E3
					// before the base filter sees it.
					private String transformString(String string) {
						return string
								.replace('.',
										getDecimalFormatSymbols().getDecimalSeparator())
								.replace('e', 'E');
					}
				};
			}

			private String removeNegativeZero(String string) {
				return string.replaceAll(removeNegativeZeroRegex(), "");
			}

			private String removeNegativeZeroRegex() {
				// Matches a leading minus only when the rest is 0, optionally followed by the
				// separator and zeros, so -0 becomes 0 while -5 is untouched.
				return String.format("%s%c%s", "^-(?=0(", getDecimalFormatSymbols().getDecimalSeparator(), "0*)?$)");
			}

			@Override
			public String valueToString(Object value) throws ParseException {
				if (value == null) {
					return "";
				}

				double number = ((Number)value).doubleValue();
				// Nonzero values below 0.01 or above 1000 use scientific form, so 2500 gives 2.5E3
				// while 0.5 stays plain. -0.0 equals 0 and takes the plain pattern, and the -0
				// this yields is turned into 0.
				return (number < 0.01 || number > 1000) && number != 0 ? removeNegativeZero(new DecimalFormat("0.###E0").format(value))
						: removeNegativeZero(new DecimalFormat("0.####").format(value));
			}
		};
		numberFormatter.setValueClass(Double.class);
		setFormatterFactory(new DefaultFormatterFactory(numberFormatter));
	}

	private DecimalFormatSymbols getDecimalFormatSymbols() {
		return ((DecimalFormat)NumberFormat.getInstance()).getDecimalFormatSymbols();
	}
}
