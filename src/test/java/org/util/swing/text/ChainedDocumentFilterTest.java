/*
 * Tests ChainedDocumentFilter, which combines several filters, and OptionalDocumentFilter, which
 * wraps a single filter. The insert helper installs a filter on a fresh PlainDocument and appends
 * each input at the end, so the filters see each string as a separate insert.
 */
package org.util.swing.text;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.common.base.CharMatcher;
import com.google.common.base.Function;

import javax.swing.text.Document;
import javax.swing.text.DocumentFilter;
import javax.swing.text.PlainDocument;

import org.junit.jupiter.api.Test;
import org.util.swing.text.matcher.CharMatcherDocumentFilter;
import org.util.swing.text.optional.OptionalDocumentFilter;

/** Character filters. */
class ChainedDocumentFilterTest {

    private static PlainDocument insert(DocumentFilter filter, String... inputs) throws Exception {
        PlainDocument document = new PlainDocument();
        document.setDocumentFilter(filter);
        for (String input : inputs) {
            document.insertString(document.getLength(), input, null);
        }
        return document;
    }

    @Test
    void lastAddedFilterRunsFirst() throws Exception {
        // The chain starts with a filter that keeps only A, B and C. The upper-casing filter added
        // after it runs first, so lower-case letters survive the character test.
        ChainedDocumentFilter chain = new ChainedDocumentFilter(new CharMatcherDocumentFilter(CharMatcher.anyOf("ABC")));
        chain.add(new AbstractFilteredDocumentFilter() {

            @Override
            public Function<String, String> createFilter(Document document, int offset) {
                return String::toUpperCase;
            }
        });
        // Traced: abx becomes ABX and then AB; zc becomes ZC and then C, giving ABC.
        PlainDocument document = insert(chain, "abx", "zc");
        assertEquals("ABC", document.getText(0, 3));
        // Replacing A with qb gives QB, the Q is dropped, and B takes A's place.
        document.replace(0, 1, "qb", null);
        assertEquals("BBC", document.getText(0, 3));
    }

    @Test
    void emptiedChainPassesEditsThrough() throws Exception {
        DocumentFilter digits = new CharMatcherDocumentFilter(CharMatcher.inRange('0', '9'));
        ChainedDocumentFilter chain = new ChainedDocumentFilter(digits);
        // With its only filter removed, the chain passes text through unchanged, letters included.
        chain.remove(digits);
        assertEquals("a1", insert(chain, "a1").getText(0, 2));
    }

    @Test
    void optionalFilterRefusesBlanksIntoAnEmptyField() throws Exception {
        OptionalDocumentFilter filter = new OptionalDocumentFilter(new CharMatcherDocumentFilter(CharMatcher.inRange('0', '9')));
        // Traced: the two blanks are refused while the document is empty, " 1a" leaves only 1, and
        // "2" is appended, giving 12.
        PlainDocument document = insert(filter, "  ", " 1a", "2");
        assertEquals("12", document.getText(0, document.getLength()));
        // Once the document has text, a blank inserted at offset 2 is kept along with the digit.
        document.insertString(2, " 3", null);
        assertEquals("12 3", document.getText(0, document.getLength()));
    }
}
