/*
 * Removes the achievement notice node from its parent when its moves complete, so the next show
 * can add it again.
 */
package com.solbelor.newslash.core;

import com.solbelor.glengine3d.core.action.ActionCallback;

final class AchievementRefreshTask extends ActionCallback {

	final AchievementPanel outer;

	AchievementRefreshTask(AchievementPanel outer) {
		this.outer = outer;
	}

	@Override
	public void onComplete() {
		outer.scene.removeFromParent();
	}
}
