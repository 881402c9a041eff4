package com.solbelor.newslash.core;

import com.solbelor.glengine3d.engine.input.touch.TouchAction;

final class ResumeAction extends TouchAction {

	final PausePanel outer;

	ResumeAction(PausePanel outer) {
		this.outer = outer;
	}

	/**
	 * Hides and resumes at once, with no idle check on the panel.
	 */
	@Override
	public void update() {
		outer.hide();
		GameContext.menuScreen.scene.resume();

		GameContext.resources.sprite1.play();
	}
}
