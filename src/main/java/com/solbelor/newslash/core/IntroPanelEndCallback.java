/*
 * Hides the owner screen's pagesRoot when the action it is set on completes, ending
 * PagesBackHandler's slide.
 */
package com.solbelor.newslash.core;

import com.solbelor.glengine3d.core.action.ActionCallback;

final class IntroPanelEndCallback extends ActionCallback {
	final PagesBackHandler parent;

	IntroPanelEndCallback(PagesBackHandler parent) {
		super();
		this.parent = parent;
	}

	@Override
	public final void onComplete() {
		parent.owner.pagesRoot.setVisible(false);
	}

}
