/*
 * Hides the start screen menu once MenuBackHandler's move has carried it to x 720.
 */
package com.solbelor.newslash.core;

import com.solbelor.glengine3d.core.action.ActionCallback;

final class SlideInDoneTask extends ActionCallback {

	final MenuBackHandler outer;

	SlideInDoneTask(MenuBackHandler outer) {
		this.outer = outer;
	}

	@Override
	public void onComplete() {
		outer.outer.menu.setVisible(false);
	}
}
