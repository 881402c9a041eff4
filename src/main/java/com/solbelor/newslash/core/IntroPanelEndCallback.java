package com.solbelor.newslash.core;

import com.solbelor.glengine3d.engine.action.ActionListener;

/**
 * Hides pagesRoot when its slide-out action finishes, keeping it from drawing afterwards.
 */
final class IntroPanelEndCallback extends ActionListener {
	final IntroPanelTask parent;

	IntroPanelEndCallback(IntroPanelTask parent) {
		super();
		this.parent = parent;
	}

	@Override
	public final void onFinish() {
		parent.owner.pagesRoot.setVisible(false);
	}

}
