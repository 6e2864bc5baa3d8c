package org.util.swing.text.file;

import javax.swing.text.DefaultFormatter;
import javax.swing.text.DocumentFilter;

import org.util.io.FileNameValidator;
import org.util.swing.text.matcher.CharMatcherDocumentFilter;

/**
 * Formats file names: characters that file names cannot hold are refused with a beep as they are
 * typed. Typed text is inserted, not overwritten.
 */
public class FileNameFormatter extends DefaultFormatter {

    private final DocumentFilter documentFilter = new CharMatcherDocumentFilter(FileNameValidator.INVALID_CHARACTERS.negate());

    public FileNameFormatter() {
        setOverwriteMode(false);
    }

    @Override
    protected DocumentFilter getDocumentFilter() {
        return documentFilter;
    }
}
