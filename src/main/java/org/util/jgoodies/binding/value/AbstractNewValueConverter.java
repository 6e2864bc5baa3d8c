package org.util.jgoodies.binding.value;

import com.jgoodies.binding.value.AbstractValueModel;
import com.jgoodies.binding.value.ValueModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * A value model that shows its subject's value converted. Each subject change fires a value change
 * whose new value is the converted new subject value.
 */
public abstract class AbstractNewValueConverter extends AbstractValueModel {

    protected final ValueModel subject;

    private final PropertyChangeListener subjectValueChangeHandler = this::subjectValueChanged;

    public AbstractNewValueConverter(ValueModel subject) {
        this.subject = subject;
        subject.addValueChangeListener(subjectValueChangeHandler);
    }

    public abstract Object convertFromSubject(Object subjectValue);

    @Override
    public abstract void setValue(Object newValue);

    @Override
    public Object getValue() {
        return convertFromSubject(subject.getValue());
    }

    private void subjectValueChanged(PropertyChangeEvent evt) {
        fireValueChange(null, convertFromSubject(evt.getNewValue()));
    }

    /**
     * Detaches from the subject.
     */
    public void release() {
        subject.removeValueChangeListener(subjectValueChangeHandler);
    }
}
