/*
 * Wraps an IndirectListModel in a Runnable whose run calls release, so releasing can be passed
 * wherever a Runnable is accepted.
 */
package org.util.swing.jgoodies.binding.list;

import com.jgoodies.binding.list.IndirectListModel;

public class IndirectListModelReleaser implements Runnable {

	private final IndirectListModel<?> indirectListModel;
	
	@Override
	public void run() {
		indirectListModel.release();
	}

	public IndirectListModelReleaser(IndirectListModel<?> indirectListModel) {
		super();
		this.indirectListModel = indirectListModel;
	}
	
}
