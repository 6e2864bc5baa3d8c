/*
 * Exposes a range model's upper endpoint as its own value and writes edits back as a new Range.
 * Reads need a range with an upper bound; writes also need setLowerModel to have been called
 * first.
 */
package org.util.swing.guava.collect2;

import com.google.common.collect.Range;
import com.jgoodies.binding.value.ValueModel;

import org.util.jgoodies.binding.value.AbstractNewValueConverter;
import org.util.jgoodies.binding.value.ValueModelUtils;

public class RangeUpperConverter extends AbstractNewValueConverter {

    private ValueModel lowerModel;

    public RangeUpperConverter(final ValueModel rangeModel) {
        super(rangeModel);
    }

    private Object convertFromRange(final Range range) {
        return range.upperEndpoint();
    }

    @Override
    public Object convertFromSubject(final Object subjectValue) {
        return convertFromRange((Range) subjectValue);
    }

    private Range getRange(final Range range, final Comparable lower,
            final Comparable upper) {
        return Range.range(lower, range.lowerBoundType(), upper,
                range.upperBoundType());
    }

    @Override
    public void setValue(final Object newValue) {
        // The lower endpoint comes from the lower model, not the stored range, so [1..5) with
        // lower model 2 and new upper 8 becomes [2..8).
        subject.setValue(getRange((Range) subject.getValue(),
                ValueModelUtils.getModelValue(lowerModel,
                        Comparable.class),
                (Comparable) newValue));
    }

    public void setLowerModel(final ValueModel lowerModel) {
        this.lowerModel = lowerModel;
    }

}
