package org.util.swing.io;

import com.jgoodies.validation.ValidationResult;

import java.awt.Component;
import java.io.File;

import org.util.io.FileNameValidator;
import org.util.swing.jgoodies.validation.JOptionPaneValidationResult;

public class FileNameValidatorUtils {

    /**
     * Shows a result that is not empty over the parent; true only when it has no errors.
     */
    public static boolean validateFileName(Component parent, File file, FileNameValidator fileNameValidator) {
        ValidationResult result = fileNameValidator.validate(file);
        if (!result.isEmpty()) {
            JOptionPaneValidationResult.showValidationResultDialog(parent, result);
        }
        return !result.hasErrors();
    }
}
