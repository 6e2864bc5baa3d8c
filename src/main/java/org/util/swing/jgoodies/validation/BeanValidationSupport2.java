/*
 * A marker interface that adds nothing to ValidationSupport.
 */
package org.util.swing.jgoodies.validation;

public interface BeanValidationSupport2 extends ValidationSupport {
}
