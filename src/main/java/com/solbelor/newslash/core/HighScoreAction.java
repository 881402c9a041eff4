package com.solbelor.newslash.core;

import com.solbelor.glengine3d.engine.input.touch.TouchAction;

final class HighScoreAction extends TouchAction {

	final StartScreen outer;

	HighScoreAction(StartScreen outer) {
		this.outer = outer;
	}

	/**
	 * sprite1 is the click sound, loaded from R.raw.click in GameContext.
	 */
	@Override
	public void update() {
		GameContext.openHighScore();
		GameContext.resources.sprite1.play();
	}
}
