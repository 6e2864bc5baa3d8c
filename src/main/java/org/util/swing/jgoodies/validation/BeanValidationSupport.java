/*
 * Names a ValidationResultModelProvider subtype and adds no members of its own.
 */
package org.util.swing.jgoodies.validation;

import com.jgoodies.validation.ValidationResultModelProvider;

public interface BeanValidationSupport extends ValidationResultModelProvider {
}
