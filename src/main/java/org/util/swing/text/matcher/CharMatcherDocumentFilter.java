/*
 * Lets a Swing document take only the characters a Guava CharMatcher accepts. Each call to
 * createFilter returns a function that runs the input through a BeepMatcher built around the
 * stored matcher and returns what its retainFrom keeps.
 */
package org.util.swing.text.matcher;

import com.google.common.base.CharMatcher;
import com.google.common.base.Function;

import javax.swing.text.Document;

import org.util.guava.base.BeepMatcher;
import org.util.swing.text.AbstractFilteredDocumentFilter;

public final class CharMatcherDocumentFilter extends AbstractFilteredDocumentFilter {

    private final CharMatcher charMatcher;

    @Override
    public Function<String, String> createFilter(final Document document, final int offset) {
        return new Function<String, String>() {

            @Override
            public String apply(final String input) {
                // A fresh BeepMatcher is built on every apply, and the document and offset play no
                // part in the result.
                return new BeepMatcher(charMatcher).retainFrom(input);
            }
        };
    }

    public CharMatcherDocumentFilter(final CharMatcher charMatcher) {
        this.charMatcher = charMatcher;
    }

}
