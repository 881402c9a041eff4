/*
 * Resume button that hides the pause panel, resumes the stage scene and plays the click sound; it
 * does not wait for running moves.
 */
package com.solbelor.newslash.core;

import com.solbelor.glengine3d.core.event.handler.ClickHandler;

final class ResumeAction extends ClickHandler {

	final PausePanel outer;

	ResumeAction(PausePanel outer) {
		this.outer = outer;
	}

	@Override
	public void onClick() {
		outer.hide();
		GameContext.stageScreen.scene.resume();

		GameContext.resources.clickSound.play();
	}
}
