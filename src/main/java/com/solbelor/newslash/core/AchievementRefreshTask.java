package com.solbelor.newslash.core;

import com.solbelor.glengine3d.engine.action.Task;

final class AchievementRefreshTask extends Task {

	final AchievementPanel outer;

	AchievementRefreshTask(AchievementPanel outer) {
		this.outer = outer;
	}

	/**
	 * Detaches the panel from the overlay it was added to in show().
	 */
	@Override
	public void update() {
		outer.scene.removeFromParent();
	}
}
