/*
 * Hides the owner screen's pagesRoot when the slide started by OutroPanelTask completes, leaving
 * only the menu shown.
 */
package com.solbelor.newslash.core;

import com.solbelor.glengine3d.core.action.ActionCallback;

final class OutroPanelEndCallback extends ActionCallback {
	final OutroPanelTask parent;

	OutroPanelEndCallback(OutroPanelTask task) {
		this.parent = task;
	}

	@Override
	public final void onComplete() {
		parent.owner.pagesRoot.setVisible(false);
	}
}
