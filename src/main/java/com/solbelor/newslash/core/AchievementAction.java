package com.solbelor.newslash.core;

import com.solbelor.glengine3d.engine.input.touch.TouchAction;
import com.solbelor.newslash.AchievementActivity;

final class AchievementAction extends TouchAction {

	final StartScreen outer;

	AchievementAction(StartScreen outer) {
		this.outer = outer;
	}

	@Override
	public void update() {
		// This needs GameContext.activity, which initGame sets only at its very end.
		GameContext.openActivity(AchievementActivity.class);
		GameContext.resources.sprite1.play();
	}
}
