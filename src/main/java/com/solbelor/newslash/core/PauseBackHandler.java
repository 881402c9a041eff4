/*
 * BACK-key handler for the pause panel. When the panel and both scrolls are idle, it hides the
 * panel and resumes the stage scene. It returns true, consuming BACK, even while something is
 * moving.
 */
package com.solbelor.newslash.core;

import com.solbelor.glengine3d.core.event.handler.BackHandler;

final class PauseBackHandler extends BackHandler {

	final PausePanel outer;

	PauseBackHandler(PausePanel outer) {
		this.outer = outer;
	}

	@Override
	public boolean onBack() {
		if (outer.panel.getCurrentAction() == null && outer.leftScroll.getCurrentAction() == null
				&& outer.rightScroll.getCurrentAction() == null) {
			outer.hide();
			GameContext.stageScreen.scene.resume();
			GameContext.resources.clickSound.play();
		}

		return true;
	}
}
