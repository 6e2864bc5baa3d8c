/*
 * A character test for optional fields: it accepts a space only while the document text is not
 * blank.
 */
package org.util.swing.text.optional;

import javax.swing.text.Document;

import org.apache.commons.lang3.StringUtils;
import org.util.swing.text.AbstractDocumentCharMatcher;

public class OptionalDocumentCharMatcher extends AbstractDocumentCharMatcher {

    public OptionalDocumentCharMatcher(final Document document, final int length) {
        super(document, length);
    }

    @Override
    public boolean matches(final char c) {
        // Any other character never matches, and a space is refused while getText() is empty or
        // all whitespace.
        return (is(' ').matches(c)) && (!StringUtils.isBlank(getText()));
    }

}
