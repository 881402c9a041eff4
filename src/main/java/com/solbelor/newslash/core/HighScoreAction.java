/*
 * Click handler that opens the high-score activity through GameContext, then plays the click
 * sound.
 */
package com.solbelor.newslash.core;

import com.solbelor.glengine3d.core.event.handler.ClickHandler;

final class HighScoreAction extends ClickHandler {

	final StartScreen outer;

	HighScoreAction(StartScreen outer) {
		this.outer = outer;
	}

	@Override
	public void onClick() {
		GameContext.openHighScore();
		GameContext.resources.clickSound.play();
	}
}
