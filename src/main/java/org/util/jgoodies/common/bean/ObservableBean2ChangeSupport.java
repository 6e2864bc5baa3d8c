/*
 * Watches every property change of an observable bean and passes each change to a subclass's
 * beanChange. The listener is registered in the constructor, so watching starts at construction.
 */
package org.util.jgoodies.common.bean;

import com.jgoodies.common.bean.ObservableBean2;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Calls beanChange for every property change of the bean, until release().
 */
public abstract class ObservableBean2ChangeSupport {

    private final ObservableBean2 bean;

    /**
     * Kept in a field so that release removes this very listener, since evaluating the method
     * reference again would make a different listener object.
     */
    private final PropertyChangeListener beanChangeHandler = this::beanChange;

    public ObservableBean2ChangeSupport(ObservableBean2 bean) {
        this.bean = bean;
        bean.addPropertyChangeListener(beanChangeHandler);
    }

    public abstract void beanChange(PropertyChangeEvent evt);

    public void release() {
        bean.removePropertyChangeListener(beanChangeHandler);
    }
}
