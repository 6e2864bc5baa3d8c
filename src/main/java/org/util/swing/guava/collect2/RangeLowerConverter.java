/*
 * Exposes a range model's lower endpoint as its own value and writes edits back as a new Range.
 * Reads need a range with a lower bound; writes also need setUpperModel to have been called first.
 */
package org.util.swing.guava.collect2;

import com.google.common.collect.Range;
import com.jgoodies.binding.value.ValueModel;

import org.util.jgoodies.binding.value.AbstractNewValueConverter;
import org.util.jgoodies.binding.value.ValueModelUtils;

public class RangeLowerConverter extends AbstractNewValueConverter {

    private ValueModel upperModel;

    public RangeLowerConverter(final ValueModel rangeModel) {
        super(rangeModel);
    }

    private Object convertFromRange(final Range range) {
        return range.lowerEndpoint();
    }

    @Override
    public Object convertFromSubject(final Object subjectValue) {
        return convertFromRange((Range) subjectValue);
    }

    private Range getRange(final Range range, final Comparable lower,
            final Comparable upper) {
        // Bound types are kept from the current range, so [1..5) with new lower 2 becomes [2..5);
        // Guava's Range.range rejects a lower endpoint above the upper.
        return Range.range(lower, range.lowerBoundType(), upper,
                range.upperBoundType());
    }

    @Override
    public void setValue(final Object newValue) {
        subject.setValue(getRange((Range) subject.getValue(),
                (Comparable) newValue,
                ValueModelUtils.getModelValue(upperModel,
                        Comparable.class)));
    }

    public void setUpperModel(final ValueModel upperModel) {
        this.upperModel = upperModel;
    }

}
