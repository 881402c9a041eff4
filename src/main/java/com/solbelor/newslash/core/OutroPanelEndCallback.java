package com.solbelor.newslash.core;

import com.solbelor.glengine3d.engine.action.ActionListener;

/**
 * Hides pagesRoot once its slide-out action ends, so it stops drawing.
 */
final class OutroPanelEndCallback extends ActionListener {
	final OutroPanelTask parent;

	OutroPanelEndCallback(OutroPanelTask task) {
		this.parent = task;
	}

	@Override
	public final void onFinish() {
		parent.owner.pagesRoot.setVisible(false);
	}
}
