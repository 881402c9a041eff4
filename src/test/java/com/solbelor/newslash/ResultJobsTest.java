/*
 * Plays stage 23, a timed round scored by pieces, and checks what follows: the result screen and
 * its buttons, the best score and unlocked level saved to shared preferences and read back on a
 * new launch, the next stage's progress mark, the achievement notice and list, and the score
 * submit through GameBox. Rounds are ended early by setting the mode's elapsed time near its end
 * through reflection instead of waiting out the clock. Each test starts a fresh launch through
 * GameHost.startStepped.
 */
package com.solbelor.newslash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.solbelor.gamebox.GameBox;
import com.solbelor.glengine3d.math.shape.Rect;
import com.solbelor.glengine3d.scene.node.ContainerNode;
import com.solbelor.host.HostRunner;
import com.solbelor.host.ShadowEglContext;
import com.solbelor.newslash.core.GameContext;
import com.solbelor.newslash.game.LevelManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * What follows a round: the result and its buttons, saved progress, achievements, the score
 * submit.
 */
@RunWith(HostRunner.class)
@Config(shadows = ShadowEglContext.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResultJobsTest
{
	private final GameHost	host	= new GameHost();

	/** A hotdog round of stage 23 cut into pieces, ended by its clock. */
	private void hotdogRound(final int pieces)
	{
		// Unlocked level 24 makes stage index 23 playable; it is written before the launch so the
		// game reads it on start.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt("SLASH_PREFERENCE_UNLOCKED_LEVEL", 24).commit();
		this.host.startStepped().playStage(23);
		for (int i = 0; i < pieces; i++)
		{
			// Vertical cuts from y 280 to 500, each 60 px left of the last: x 360, 300, 240 for
			// three pieces.
			this.host.drag(360 - 60 * i, 280, 360 - 60 * i, 500, 10);
			this.host.run(200);
		}
		// With 9900 ms already counted, the round's clock runs out within the following 1200 ms.
		GameHost.setField(GameContext.stageScreen.stages.hotdogMode, "elapsedTime", 9900L);
		this.host.run(1200);
	}

	/**
	 * Result buttons are children of the result scene by index: 1 back to the stage list, 2
	 * replay, 3 submit, 4 next stage.
	 */
	private static ContainerNode resultButton(final int index)
	{
		return GameContext.resultScreen.scene.getChild(index);
	}

	@Test
	public void resultKeepsTheBestUnlocksTheNextStageAndIsReadBackOnTheNextLaunch()
	{
		hotdogRound(2);
		assertTrue(this.host.describe().contains("result"));
		// Two pieces at 100 each give 200; finishing stage 23 raises the unlocked level to 25 and
		// enables stage 24's button.
		assertEquals(200, LevelManager.levels[23].getScore());
		assertEquals(25, LevelManager.unlockedLevel);
		assertTrue((Boolean) GameHost.field(GameHost.stageButton(24), "enabled"));
		final String saved = this.host.describe();
		assertTrue(saved, saved.contains("SLASH_PREFERENCE_BEST_SCORE23=200"));
		assertTrue(saved, saved.contains("SLASH_PREFERENCE_UNLOCKED_LEVEL=25"));

		// startStepped drops the game's static state, so the score and the unlock here come back
		// only from the saved preferences.
		this.host.startStepped();
		assertEquals(200, LevelManager.levels[23].getScore());
		assertEquals(25, LevelManager.unlockedLevel);
	}

	@Test
	public void replayingAStageKeepsTheNextStagesProgressMark()
	{
		// Level 26 is already unlocked and stage 24 has a saved best of 5000, so the round of
		// stage 23 below must leave stage 24's progress mark as those values set it.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt("SLASH_PREFERENCE_UNLOCKED_LEVEL", 26).putInt("SLASH_PREFERENCE_BEST_SCORE24", 5000).commit();
		this.host.startStepped().playStage(23);
		GameHost.setField(GameContext.stageScreen.stages.hotdogMode, "elapsedTime", 9900L);
		this.host.run(1200);
		assertTrue(this.host.describe().contains("result"));

		// The child tagged 2 of stage item 24 is its progress mark, clipped through its transform.
		final ContainerNode mark = ((ContainerNode) ((java.util.ArrayList) GameHost.field(GameContext.startScreen,
				"stageItems")).get(24)).getChildByTag(2);
		assertEquals(0.5f, ((Rect) GameHost.field(GameHost.field(mark, "transform"), "clip")).v2, 1e-6);
	}

	@Test
	public void resultButtonsReplayGoOnAndGoBack()
	{
		hotdogRound(1);
		this.host.tap(resultButton(2));
		this.host.run(1000);
		// Replay restarts the round: state 2 and a piece count of 0.
		assertEquals(2, GameContext.stageScreen.stages.hotdogMode.state);
		assertEquals(0, GameHost.field(GameContext.stageScreen.stages.hotdogMode, "pieceCount"));

		GameHost.setField(GameContext.stageScreen.stages.hotdogMode, "elapsedTime", 9900L);
		this.host.run(1200);
		// The replay cut nothing, so the stored best stays at the first round's 100.
		assertEquals(100, LevelManager.levels[23].getScore());
		// Button 4 goes on to the next stage, index 24.
		this.host.tap(resultButton(4));
		this.host.run(1000);
		assertEquals(24, GameContext.stageScreen.stages.currentIndex);

		// Setting stage 24's time, hits and percent and calling showResult puts up its result
		// without playing.
		GameHost.setField(GameContext.stageScreen.stages.steelMode, "elapsedMs", 60000L);
		GameHost.setField(GameContext.stageScreen.stages.steelMode, "hits", 1);
		GameHost.setField(GameContext.stageScreen.stages.steelMode, "percent", 25);
		GameContext.stageScreen.stages.steelMode.showResult();
		this.host.run(1200);
		// Button 1 returns to the stage list and takes the result down.
		this.host.tap(resultButton(1));
		assertTrue(this.host.describe().contains("stage-list"));
		assertFalse(this.host.describe().contains(" result"));
	}

	@Test
	public void reachingAThresholdShowsTheNoticeOnceAndTheListShowsItsCup()
	{
		hotdogRound(1);
		final ContainerNode notice = (ContainerNode) GameHost.field(GameHost.field(GameContext.class,
				"achievementPanel"), "scene");
		assertTrue(GameHost.field(notice, "parent") != null);
		// The first pass of a stage brings up the achievement notice and writes slash_pass_levals
		// as 0 in the preferences.
		assertTrue(this.host.describe().contains("slash_pass_levals=0"));
		this.host.run(3500);
		// After 3.5 s the notice's scene has no parent.
		assertTrue(GameHost.field(notice, "parent") == null);

		final AchievementActivity list = Robolectric.buildActivity(AchievementActivity.class).setup().get();
		final ListView rows = list.getListView();
		// The list has 14 rows; the first row's flag is the adapter's cup bitmap and the second
		// its empty cup, compared by identity.
		assertEquals(14, rows.getAdapter().getCount());
		final View first = rows.getAdapter().getView(0, null, rows);
		final View second = rows.getAdapter().getView(1, null, rows);
		assertSame(GameHost.field(rows.getAdapter(), "cupBitmap"),
				((BitmapDrawable) ((ImageView) first.findViewById(R.id.flag)).getDrawable()).getBitmap());
		assertSame(GameHost.field(rows.getAdapter(), "emptyCupBitmap"),
				((BitmapDrawable) ((ImageView) second.findViewById(R.id.flag)).getDrawable()).getBitmap());
	}

	@Test
	public void submitReachesTheLeaderboardAndItsAnswerIsShown()
	{
		hotdogRound(1);
		this.host.tap(resultButton(3));
		this.host.run(200);
		// With no rank answer set in GameBox the submit fails, and the toast shows the
		// submit_failed string.
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.submit_failed),
				ShadowToast.getTextOfLatestToast());

		// Rank 12 as the answer gives a toast of a newline then the global rank; answerRank(null)
		// clears the answer after the test.
		GameBox.answerRank(12);
		this.host.tap(resultButton(3));
		this.host.run(200);
		assertEquals("\nYour rank in global: 12", ShadowToast.getTextOfLatestToast());
		GameBox.answerRank(null);
	}
}
