/*
 * Wraps another filter so that a field may stay empty. Blank input goes through a space-only
 * matcher tied to the document, and any other input goes to the wrapped filter.
 */
package org.util.swing.text.optional;

import com.google.common.base.Function;

import javax.swing.text.Document;

import org.apache.commons.lang3.StringUtils;
import org.util.guava.base.BeepMatcher;
import org.util.swing.text.AbstractFilteredDocumentFilter;

public class OptionalDocumentFilter extends AbstractFilteredDocumentFilter {

    private final AbstractFilteredDocumentFilter documentFilter;

    @Override
    public Function<String, String> createFilter(final Document document, final int offset) {
        return new Function<String, String>() {

            @Override
            public String apply(final String input) {
                // Example: "  " takes the first branch and "ab" is handed to the wrapped filter.
                // Only whole-input blankness decides the branch, so "a b" goes to the wrapped
                // filter as well.
                if (StringUtils.isBlank(input)) {
                    // The offset is passed as the second constructor argument of the char matcher.
                    return new BeepMatcher(new OptionalDocumentCharMatcher(document, offset)).retainFrom(input);
                } else {
                    // The wrapped filter's function is created anew for each input, with the same
                    // document and offset.
                    return documentFilter.createFilter(document, offset).apply(input);
                }
            }
        };
    }

    public OptionalDocumentFilter(final AbstractFilteredDocumentFilter documentFilter) {
        this.documentFilter = documentFilter;
    }

}
