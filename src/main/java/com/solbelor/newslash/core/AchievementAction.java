/*
 * Click handler on the start screen that opens the achievement activity through GameContext, then
 * plays the click sound.
 */
package com.solbelor.newslash.core;

import com.solbelor.glengine3d.core.event.handler.ClickHandler;
import com.solbelor.newslash.AchievementActivity;

final class AchievementAction extends ClickHandler {

	final StartScreen outer;

	AchievementAction(StartScreen outer) {
		this.outer = outer;
	}

	@Override
	public void onClick() {
		GameContext.openActivity(AchievementActivity.class);
		GameContext.resources.clickSound.play();
	}
}
