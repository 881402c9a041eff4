package com.solbelor.newslash.core;

import com.solbelor.glengine3d.core.event.handler.ClickHandler;

final class HighScoreAction extends ClickHandler {

	final StartScreen outer;

	HighScoreAction(StartScreen outer) {
		this.outer = outer;
	}

	/**
	 * sprite1 is the click sound, loaded from R.raw.click in GameContext.
	 */
	@Override
	public void onClick() {
		GameContext.openHighScore();
		GameContext.resources.sprite1.play();
	}
}
