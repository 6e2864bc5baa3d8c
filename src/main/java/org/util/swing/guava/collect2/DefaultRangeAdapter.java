/*
 * Splits a model holding a Guava Range into lower and upper endpoint models for editing, buffering
 * each edit and writing it back only when the pair passes a validator. Each side chains a
 * converter, a buffered model and a component model. Both buffered models share one trigger, so a
 * commit flushes both together. Edits reach the change handlers, which validate the lower and
 * upper values, commit on an empty result and publish the result either way; release detaches the
 * listeners and models.
 */
package org.util.swing.guava.collect2;

import com.jgoodies.binding.value.AbstractWrappedValueModel;
import com.jgoodies.binding.value.BufferedValueModel;
import com.jgoodies.binding.value.DefaultComponentValueModel;
import com.jgoodies.binding.value.Trigger;
import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.ValidationResultModel;
import com.jgoodies.validation.util.DefaultValidationResultModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JFormattedTextField;

import org.util.jgoodies.binding.value.ValueModelUtils;
import org.util.jgoodies.validation.binary.BinaryValidator;

public class DefaultRangeAdapter<T extends Comparable<T>> implements
        RangeAdapter {

    private final String lowerText;
    private final String upperText;
    private RangeLowerConverter lowerConverter;
    private RangeUpperConverter upperConverter;
    private BufferedValueModel bufferedLowerModel;
    private BufferedValueModel bufferedUpperModel;

    /**
     * Shared by both buffered models, so committing after a valid edit on one side also writes any
     * pending value of the other.
     */
    private final Trigger trigger = new Trigger();
    private final PropertyChangeListener lowerChangeHandler =
            new LowerChangeHandler();
    private final PropertyChangeListener upperChangeHandler =
            new UpperChangeHandler();
    private final ValidationResultModel validationResultModel =
            new DefaultValidationResultModel();

    private final BinaryValidator<Double, Double> rangeEndpointValidator;
    private AbstractWrappedValueModel lowerModel;
    private AbstractWrappedValueModel upperModel;
    private final JFormattedTextField.AbstractFormatter formatter;

    public DefaultRangeAdapter(final ValueModel rangeModel,
            final String lowerText, final String upperText,
            final JFormattedTextField.AbstractFormatter formatter,
            final BinaryValidator<Double, Double> rangeEndpointValidator) {
        this.lowerText = lowerText;
        this.upperText = upperText;
        this.formatter = formatter;
        this.rangeEndpointValidator = rangeEndpointValidator;
        // Both sides must exist before the converters are cross-linked, since each converter reads
        // the other side's component model when rebuilding the range.
        initializeLower(rangeModel);
        initializeUpper(rangeModel);
        lowerConverter.setUpperModel(upperModel);
        upperConverter.setLowerModel(lowerModel);
    }

    private void initializeLower(final ValueModel rangeModel) {
        lowerConverter = new RangeLowerConverter(rangeModel);
        bufferedLowerModel = new BufferedValueModel(lowerConverter, trigger);
        bufferedLowerModel.addValueChangeListener(lowerChangeHandler);
        // The field binds to this wrapper, which reads and writes the buffered value rather than
        // the range itself.
        lowerModel = new DefaultComponentValueModel(bufferedLowerModel);
    }

    private void initializeUpper(final ValueModel rangeModel) {
        upperConverter = new RangeUpperConverter(rangeModel);
        bufferedUpperModel = new BufferedValueModel(upperConverter, trigger);
        bufferedUpperModel.addValueChangeListener(upperChangeHandler);
        upperModel = new DefaultComponentValueModel(bufferedUpperModel);
    }

    @Override
    public void release() {
        // Listeners come off before the models are released, so no change during teardown triggers
        // validation.
        bufferedLowerModel.removeValueChangeListener(lowerChangeHandler);
        bufferedUpperModel.removeValueChangeListener(upperChangeHandler);
        lowerConverter.release();
        upperConverter.release();
        lowerModel.release();
        upperModel.release();
    }

    @Override
    public String getLowerText() {
        return lowerText;
    }

    @Override
    public String getUpperText() {
        return upperText;
    }

    @Override
    public ValidationResultModel getValidationResultModel() {
        return validationResultModel;
    }

    @Override
    public AbstractWrappedValueModel getLowerModel() {
        return lowerModel;
    }

    @Override
    public AbstractWrappedValueModel getUpperModel() {
        return upperModel;
    }

    @Override
    public JFormattedTextField.AbstractFormatter getFormatter() {
        return formatter;
    }

    private final class UpperChangeHandler implements PropertyChangeListener {
        @Override
        public void propertyChange(final PropertyChangeEvent evt) {
            final ValidationResult validationResult =
                    rangeEndpointValidator.validate(
                            ValueModelUtils.getModelValue(lowerModel,
                                    Double.class),
                            (Double) evt.getNewValue());
            // Example: with lower 2 and a new upper 5, an empty result from the validator commits
            // and the range is rewritten; a rejected pair stays buffered while its messages are
            // shown.
            if (validationResult.isEmpty()) {
                trigger.triggerCommit();
            }
            // Set after any commit, so a valid edit clears earlier messages and an invalid one
            // replaces them.
            validationResultModel.setResult(validationResult);
        }
    }

    private final class LowerChangeHandler implements PropertyChangeListener {
        @Override
        public void propertyChange(final PropertyChangeEvent evt) {
            final ValidationResult validationResult =
                    rangeEndpointValidator.validate((Double) evt.getNewValue(),
                            ValueModelUtils.getModelValue(upperModel,
                                    Double.class));
            if (validationResult.isEmpty()) {
                trigger.triggerCommit();
            }
            validationResultModel.setResult(validationResult);
        }
    }

}
