/*
 * Static registry of four achievement series under keys 1 to 4: level passes, full level
 * completions, hotdog slashes and khepri kills. init reads each series' saved index from
 * preferences and builds its achievements with targets and localized text. updateSeries then
 * forwards one progress value to each series, and the series queue newly unlocked indexes through
 * putPending. Those queued values reach preferences only when savePending runs, so callers must
 * invoke it after updates to keep unlocks across restarts. getAllAchievements, updateSeries and
 * setListener all need init to have run first.
 */
package com.solbelor.newslash.achievement;

import android.content.Context;

import com.solbelor.newslash.R;
import com.solbelor.util.StringUtils;
import com.solbelor.common.prefs.PrefsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class AchievementManager
{
	public static boolean					initialized		= false;

	/**
	 * Series by key 1 to 4; the map is empty until init, so a lookup before then returns null and
	 * the callers that dereference it throw NullPointerException.
	 */
	private static HashMap<Integer, AchievementSeries>	seriesMap		= new HashMap<Integer, AchievementSeries>();
	/**
	 * Maps a preference key to an unlocked index until savePending runs; a second put for the same
	 * key replaces the first, so only the latest index is written.
	 */
	private static HashMap<String, Integer>	pendingSaves	= new HashMap<String, Integer>();

	/**
	 * Saved index of the last unlocked achievement in each series, -1 when nothing was saved; init
	 * passes each one to the matching series.
	 */
	private static int						passLevels			= -1;
	private static int						fullCompleteLevels	= -1;
	private static int						hotdogSlash			= -1;
	private static int						khepriKill			= -1;

	/**
	 * Number of series that have been fully completed.
	 */
	public static int						completedSeries		= 0;

	/**
	 * Concatenates the four series in key order; the list is new, but it holds the same
	 * Achievement objects the series update, so unlock flags set later show through it.
	 */
	public static final ArrayList<Achievement> getAllAchievements()
	{
		final ArrayList<Achievement> all = new ArrayList<Achievement>();
		all.addAll(AchievementManager.seriesMap.get(1)
				.getAchievements());
		all.addAll(AchievementManager.seriesMap.get(
				2).getAchievements());
		all.addAll(AchievementManager.seriesMap.get(3)
				.getAchievements());
		all.addAll(AchievementManager.seriesMap.get(4)
				.getAchievements());
		return all;
	}

	/**
	 * Each value is the running total for its series, not an increment; a series advances at most
	 * one achievement per call.
	 */
	public static final void updateSeries(final int passValue,
			final int finishValue, final int hotdogValue, final int khepriValue)
	{
		AchievementManager.seriesMap.get(1).updateProgress(
				passValue);
		AchievementManager.seriesMap.get(2)
				.updateProgress(finishValue);
		AchievementManager.seriesMap.get(3).updateProgress(
				hotdogValue);
		AchievementManager.seriesMap.get(4).updateProgress(
				khepriValue);
	}

	public static final void init(final Context context)
	{
		// Runs only once per process, so later calls keep the texts resolved with the first
		// context.
		if (!AchievementManager.initialized)
		{
			AchievementManager.passLevels = PrefsUtils.getInt(context,
					"slash_pass_levals", -1);
			AchievementManager.fullCompleteLevels = PrefsUtils.getInt(context,
					"slash_full_complete_levals", -1);
			AchievementManager.hotdogSlash = PrefsUtils.getInt(context,
					"slash_hotdog_slash", -1);
			AchievementManager.khepriKill = PrefsUtils.getInt(context,
					"slash_khepri_kill", -1);

			// Each series gets its saved index and the same preference key it was read from, so
			// putPending writes back to the key init reads next time. Example: a stored 1 marks
			// the 16 and 32 level achievements unlocked as they are added.
			AchievementSeries series = new AchievementSeries(
					AchievementManager.passLevels,
					"slash_pass_levals");
			series.addAchievement(AchievementManager.passLevelAchievement(16,
					R.string.achi_title_pass_levals1, context));
			series.addAchievement(AchievementManager.passLevelAchievement(32,
					R.string.achi_title_pass_levals2, context));
			series.addAchievement(AchievementManager.passLevelAchievement(48,
					R.string.achi_title_pass_levals3, context));
			AchievementManager.seriesMap.put(1,
					series);

			series = new AchievementSeries(
					AchievementManager.fullCompleteLevels,
					"slash_full_complete_levals");
			series.addAchievement(AchievementManager.fullCompleteAchievement(8,
					R.string.achi_title_full_complete_levals1, context));
			series.addAchievement(AchievementManager.fullCompleteAchievement(16,
					R.string.achi_title_full_complete_levals2, context));
			series.addAchievement(AchievementManager.fullCompleteAchievement(24,
					R.string.achi_title_full_complete_levals3, context));
			AchievementManager.seriesMap.put(
					2, series);

			series = new AchievementSeries(AchievementManager.hotdogSlash,
					"slash_hotdog_slash");
			series.addAchievement(AchievementManager.hotdogAchievement(20,
					R.string.achi_title_hotdog_slash1, context));
			series.addAchievement(AchievementManager.hotdogAchievement(50,
					R.string.achi_title_hotdog_slash2, context));
			series.addAchievement(AchievementManager.hotdogAchievement(80,
					R.string.achi_title_hotdog_slash3, context));
			series.addAchievement(AchievementManager.hotdogAchievement(100,
					R.string.achi_title_hotdog_slash4, context));
			AchievementManager.seriesMap.put(3,
					series);

			series = new AchievementSeries(AchievementManager.khepriKill,
					"slash_khepri_kill");
			series.addAchievement(AchievementManager.khepriAchievement(20,
					R.string.achi_title_khepri_kill1, context));
			series.addAchievement(AchievementManager.khepriAchievement(50,
					R.string.achi_title_khepri_kill2, context));
			series.addAchievement(AchievementManager.khepriAchievement(80,
					R.string.achi_title_khepri_kill3, context));
			series.addAchievement(AchievementManager.khepriAchievement(100,
					R.string.achi_title_khepri_kill4, context));
			AchievementManager.seriesMap.put(4,
					series);

			AchievementManager.initialized = true;
		}
	}

	/**
	 * Sets the same listener on every series present; if called before init, the map is empty and
	 * nothing is set.
	 */
	public static final void setListener(final OnUnlockListener listener)
	{
		final Set<Integer> keySet = AchievementManager.seriesMap.keySet();
		for (final int key : keySet)
		{
			AchievementManager.seriesMap.get(key).setListener(listener);
		}
	}

	public static final void putPending(final String key, final int value)
	{
		AchievementManager.pendingSaves.put(key, value);
	}

	public static final void savePending(final Context context)
	{
		// Writes each queued key through PrefsUtils, then clears the queue so the same values are
		// not written again.
		if (AchievementManager.pendingSaves.size() > 0)
		{
			final Set<String> keySet = AchievementManager.pendingSaves.keySet();
			for (final String key : keySet)
			{
				PrefsUtils.putInt(context, key, AchievementManager.pendingSaves.get(key));
			}
			AchievementManager.pendingSaves.clear();
		}

	}

	private static final Achievement passLevelAchievement(final int target,
			final int title, final Context context)
	{
		return AchievementManager.createAchievement(target, title,
				R.string.achi_title_pass_levals_desc, context);
	}

	private static final Achievement fullCompleteAchievement(final int target,
			final int title, final Context context)
	{
		return AchievementManager.createAchievement(target, title,
				R.string.achi_title_full_complete_levals_desc, context);
	}

	private static final Achievement hotdogAchievement(final int target,
			final int title, final Context context)
	{
		return AchievementManager.createAchievement(target, title,
				R.string.achi_title_hotdog_slash_desc, context);
	}

	private static final Achievement khepriAchievement(final int target,
			final int title, final Context context)
	{
		return AchievementManager.createAchievement(target, title,
				R.string.achi_title_khepri_k_desc, context);
	}

	/**
	 * The description is the shared description string formatted with this achievement's target,
	 * so the achievements in a series share wording and differ only by the number.
	 */
	private static final CountAchievement createAchievement(final int target,
			final int title, final int description, final Context context)
	{
		final CountAchievement achievement = new CountAchievement();
		achievement.target = target;
		achievement.title = context.getString(title);
		achievement.description = StringUtils.format(
				context.getString(description), achievement.target);
		return achievement;
	}
}
