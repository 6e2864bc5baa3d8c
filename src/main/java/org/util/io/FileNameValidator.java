package org.util.io;

import com.google.common.base.CharMatcher;
import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

import java.io.File;

import org.util.i18n.UtilLocale;

/**
 * Refuses an empty name, "." and "..", and names that hold a character file names cannot hold.
 */
public class FileNameValidator implements Validator<File> {

    /**
     * The characters file names cannot hold.
     */
    public static final CharMatcher INVALID_CHARACTERS = CharMatcher.anyOf("/\\:*?\"<>|").or(CharMatcher.javaIsoControl());

    @Override
    public ValidationResult validate(File file) {
        ValidationResult result = new ValidationResult();
        String name = file.getName();
        if (name.isEmpty() || name.equals(".") || name.equals("..")) {
            result.addError(String.format(UtilLocale.getUtilString("FileNameInvalid.pattern"), name));
        } else if (INVALID_CHARACTERS.matchesAnyOf(name)) {
            result.addError(String.format(UtilLocale.getUtilString("FileNameCharacter.pattern"), name,
                    INVALID_CHARACTERS.retainFrom(name)));
        }
        return result;
    }
}
