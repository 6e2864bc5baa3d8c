package org.util.swing.jgoodies.validation;

import com.jgoodies.validation.ValidationResultModelProvider;

/**
 * Interface for validation support.
 */
public interface ValidationSupport extends ValidationResultModelProvider {
	
	/** Releases all adapter & listeners. */
	public void release();
	
	/**
	 * Manually triggers validation run.
	 * <p>
	 * Updates the <code>ValidationResultModel</code>.
	 * */
	public void updateValidationResultModel();

}
