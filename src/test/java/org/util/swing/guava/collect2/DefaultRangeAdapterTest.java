/*
 * Checks DefaultRangeAdapter, which splits a Range kept in a ValueHolder into lower and upper
 * models checked by a validator. Two panel types, one from each package, bind the same adapter, so
 * a commit in one shows in the other. A pair the validator rejects stays in the endpoint models
 * and the result model, while the held range keeps its last valid value.
 */
package org.util.swing.guava.collect2;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.common.collect.Range;
import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.validation.ValidationResult;

import java.awt.Container;
import java.util.Arrays;
import java.util.List;

import javax.swing.JFormattedTextField;

import org.junit.jupiter.api.Test;
import org.util.swing.text.NumberFormatterUtils;

/** Range editing. */
class DefaultRangeAdapterTest {

    @Test
    void panelsEditEndPointsAndAnInvalidPairStaysBuffered() throws Exception {
        ValueHolder range = new ValueHolder(Range.closed(1.0, 5.0));
        DefaultRangeAdapter<Double> adapter = new DefaultRangeAdapter<>(range, "From", "To",
                NumberFormatterUtils.getDecimalFormatter(), (lower, upper) -> {
                    ValidationResult result = new ValidationResult();
                    if (lower > upper) {
                        result.addError("Lower above upper");
                    }
                    return result;
                });
        assertEquals(1.0, adapter.getLowerModel().getValue());
        assertEquals(5.0, adapter.getUpperModel().getValue());
        JPanelRange panel = new JPanelRange();
        panel.bindRangeAdapter(adapter);
        org.util.swing.guava.collect.JPanelRange panel2 = new org.util.swing.guava.collect.JPanelRange();
        panel2.bindRangeAdapter(adapter);
        List<JFormattedTextField> fields = fields(panel);
        List<JFormattedTextField> fields2 = fields(panel2);
        // The upper field shows 5 rather than 5.0 because the decimal formatter drops a zero
        // fraction.
        assertEquals("5", fields.get(1).getText());
        assertEquals(1.0, fields2.get(0).getValue());

        fields2.get(0).setText("2.5");
        // Committing in the second panel's lower field builds Range.closed(2.5, 5.0) from the new
        // lower and the old upper.
        fields2.get(0).commitEdit();
        assertEquals(Range.closed(2.5, 5.0), range.getValue());
        assertEquals(2.5, fields.get(0).getValue());
        // Inserting x before 5 leaves the text 5, so the field refuses a character that is not
        // part of a number.
        fields.get(1).getDocument().insertString(0, "x", null);
        assertEquals("5", fields.get(1).getText());

        fields.get(0).setText("5.5");
        // A lower of 5.5 is above the upper of 5.0. The lower model takes it, but the range is not
        // rewritten and the result model holds the error.
        fields.get(0).commitEdit();
        assertEquals(5.5, adapter.getLowerModel().getValue());
        assertEquals(Range.closed(2.5, 5.0), range.getValue());
        assertEquals("Lower above upper",
                adapter.getValidationResultModel().getResult().getErrors().get(0).formattedText());
    }

    /**
     * Returns the panel's formatted fields in component order; the test takes index 0 as lower and
     * index 1 as upper.
     */
    private static List<JFormattedTextField> fields(Container panel) {
        return Arrays.stream(panel.getComponents()).filter(JFormattedTextField.class::isInstance)
                .map(JFormattedTextField.class::cast).toList();
    }
}
