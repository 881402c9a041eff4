/*
 * Hides the start screen menu once SecondDownAction's move has carried it to x 720.
 */
package com.solbelor.newslash.core;

import com.solbelor.glengine3d.core.action.ActionCallback;

final class SecondDownDoneTask extends ActionCallback {

	final SecondDownAction outer;

	SecondDownDoneTask(SecondDownAction outer) {
		this.outer = outer;
	}

	@Override
	public void onComplete() {
		outer.outer.menu.setVisible(false);
	}

}
