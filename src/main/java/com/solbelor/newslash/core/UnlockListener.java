/*
 * Achievement unlock listener: on each unlock it has GameContext show the achievement, then calls
 * AchievementManager.savePending with the activity.
 */
package com.solbelor.newslash.core;

import com.solbelor.newslash.achievement.Achievement;
import com.solbelor.newslash.achievement.AchievementManager;
import com.solbelor.newslash.achievement.OnUnlockListener;

final class UnlockListener implements OnUnlockListener
{
	@Override
	public final void onUnlocked(Achievement achievement)
	{
	  GameContext.showAchievement(achievement);
	  AchievementManager.savePending(GameContext.activity);
	}
}
