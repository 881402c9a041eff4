/*
 * Ordered chain of achievements that unlock one at a time against a single progress value. The
 * index points at the next locked achievement, and each unlock queues that index for saving.
 */
package com.solbelor.newslash.achievement;

import java.util.ArrayList;

public final class AchievementSeries
{
	/**
	 * Current achievement index
	 */
	private int						index			= 0;
	/**
	 * Set once every achievement of the series has been unlocked
	 */
	public boolean					completed		= false;

	private String					key				= "";
	private ArrayList<Achievement>	achievements	= new ArrayList<Achievement>();

	private OnUnlockListener		listener		= null;

	public AchievementSeries(final int startIndex, final String key)
	{
		// startIndex is the saved index of the last unlocked achievement, so the next one is one
		// further on; the default of -1 gives 0.
		this.index = startIndex + 1;
		this.key = key;
	}

	public final ArrayList<Achievement> getAchievements()
	{
		return this.achievements;
	}

	public final void addAchievement(final Achievement achievement)
	{
		this.achievements.add(achievement);
		// The first index achievements are unlocked as they are added; with index 2, entries 0 and
		// 1 start unlocked.
		if (this.achievements.size() <= this.index)
		{
			achievement.unlocked = true;
		}
	}

	public final void setListener(final OnUnlockListener l)
	{
		this.listener = l;
	}

	public final void updateProgress(final int progress)
	{

		// Completion is detected on the call after the last unlock, and that call does no other
		// work.
		if ((this.index == this.achievements.size()) && !this.completed)
		{
			this.completed = true;
			AchievementManager.completedSeries++;
			return;
		}

		// only update the current achievement
		if (!this.completed)
		{
			final Achievement achievement = this.achievements.get(this.index);
			if (achievement instanceof CountAchievement)
			{
				((CountAchievement) achievement).progress = progress;
			}
			achievement.unlocked = achievement.isCompleted();

			if (achievement.unlocked)
			{
				AchievementManager.putPending(this.key, this.index);
				if (this.listener != null)
				{
					this.listener.onUnlocked(achievement);
				}
				// Example with targets 20, 50 and 80 and progress 60: one call unlocks 20, the
				// next unlocks 50, and the third finds 80 unmet.
				this.index++;
			}
		}
	}
}
