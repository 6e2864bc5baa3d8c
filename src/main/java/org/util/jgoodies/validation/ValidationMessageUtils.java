/*
 * Joins the formatted texts of validation messages into one string, as HTML or as plain lines.
 */
package org.util.jgoodies.validation;

import com.jgoodies.validation.ValidationMessage;

import java.util.List;
import java.util.stream.Collectors;

public class ValidationMessageUtils {

    /**
     * The messages' texts as an HTML list.
     */
    public static String getHtmlValidationMessages(List<ValidationMessage> messages) {
        // Two messages "a" and "b" give "<html><body><ul><li>a</li><li>b</li></ul></body></html>";
        // an empty list gives the bare tags with an empty list.
        return messages.stream().map(message -> "<li>" + message.formattedText() + "</li>")
                .collect(Collectors.joining("", "<html><body><ul>", "</ul></body></html>"));
    }

    /**
     * The messages' texts, one a line.
     */
    public static String getValidationMessages(List<ValidationMessage> messages) {
        // An empty list gives the empty string.
        return messages.stream().map(ValidationMessage::formattedText).collect(Collectors.joining("\n"));
    }
}
