package org.util.jgoodies.validation.binary;

import com.jgoodies.validation.ValidationResult;

/**
 * Validates a pair of values.
 */
public interface BinaryValidator<A, B> {

    ValidationResult validate(A a, B b);
}
