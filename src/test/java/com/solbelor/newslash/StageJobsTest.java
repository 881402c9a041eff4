/*
 * Plays single stages through GameHost in stepped mode and checks what happens during a round:
 * cuts that drop pieces, cuts refused at a steel edge, the blade touching a bubble, bubble
 * slowing, the timed piece and beetle rounds, pause, tools, khepri bubbles that split, and a stage
 * ending once enough is cut away. unlock writes the unlocked level to preferences before the
 * launch so playStage can open later stages. sounds reads the third line of GameHost.describe, the
 * sounds played since describe was last called.
 */
package com.solbelor.newslash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import com.solbelor.glengine3d.scene.node.ContainerNode;
import com.solbelor.host.HostRunner;
import com.solbelor.host.ShadowEglContext;
import com.solbelor.newslash.core.GameContext;
import com.solbelor.newslash.core.bubble.Bubble;
import com.solbelor.newslash.core.bubble.KhepriBubble;
import com.solbelor.newslash.game.LevelManager;
import com.solbelor.newslash.game.SteelMode;
import com.solbelor.newslash.game.board.SlashBoard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Playing stages from the start: cuts, hotdog and khepri rounds, pause, result.
 */
@RunWith(HostRunner.class)
@Config(shadows = ShadowEglContext.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StageJobsTest
{
	private final GameHost	host	= new GameHost();

	/**
	 * Stage index n needs at least n + 1 unlocked: stage 16 uses 17, stage 47 uses 48.
	 */
	private static void unlock(final int stages)
	{
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt("SLASH_PREFERENCE_UNLOCKED_LEVEL", stages).commit();
	}

	/** A drag between two screen points (y down, as the level data gives them). */
	private void cut(final float x1, final float y1, final float x2, final float y2)
	{
		// Ten moves 40 ms apart, then 200 ms so the cut's effects are drawn before the checks.
		this.host.drag(x1, y1, x2, y2, 10);
		this.host.run(200);
	}

	private static SteelMode steel()
	{
		return GameContext.stageScreen.stages.steelMode;
	}

	private String sounds()
	{
		// Third line of describe, e.g. "sounds: slash"; describe clears the played list, so each
		// call sees only the sounds since the last.
		return this.host.describe().split("\n")[2];
	}

	@Test
	public void aCutAcrossTheBoardDropsThePieceWithoutBubbles()
	{
		this.host.startStepped().playStage(0);
		final SlashBoard board = steel().objects;
		// Stage 0 opens with two bubbles in state 2, the state of a running round.
		assertEquals(2, board.bubbles.size());
		assertEquals(2, steel().state);
		// the instruction picture went with the tap
		assertEquals(null, GameHost.field(GameHost.field(GameContext.stageScreen.stages, "quad"), "parent"));

		// A vertical cut at x 100 from screen y 234 to 554 (y down) across the board.
		cut(100, 234, 100, 554);

		assertTrue(sounds().contains(" slash"));
		assertEquals(1, GameHost.field(steel(), "hits"));
		// After a cut the threshold is below the area, and at least one piece in the board's scene
		// has a vertical velocity.
		assertTrue(board.getThreshold() < board.getArea());
		final ContainerNode pieces = (ContainerNode) GameHost.field(board, "scene");
		boolean falling = false;
		for (int i = 0; i < pieces.getChildCount(); i++)
			falling |= pieces.getChild(i).getVelocityY() != 0;
		assertTrue(falling);
	}

	@Test
	public void aCutAcrossASteelEdgeIsRefused()
	{
		unlock(17);
		this.host.startStepped().playStage(16);
		final SlashBoard board = steel().objects;

		// edge (122,460)-(48,156) of stage 16 is steel
		cut(30, 300, 140, 300);

		// A refused cut plays steel, leaves the threshold equal to the area and the round running.
		assertTrue(sounds().contains(" steel"));
		assertEquals(board.getArea(), board.getThreshold(), 0.01);
		assertEquals(2, steel().state);
	}

	@Test
	public void aSecondSlowingBeforeTheFirstEndsStillEndsAtFullSpeed()
	{
		this.host.startStepped().playStage(0);
		final Bubble bubble = (Bubble) steel().objects.bubbles.get(0);
		// Speed (0.4, 0.3) has length 0.5, a 3-4-5 triangle, so the checks read the length through
		// hypot.
		bubble.setSpeed(0.4f, 0.3f);

		// what the truth tool's cut does, twice
		steel().resetObjects();
		this.host.run(1000);
		steel().resetObjects();
		// The bubble moves at half speed, 0.25, after both slowings; had the second halved it
		// again it would be 0.125.
		assertEquals(0.25, Math.hypot(bubble.getSpeedX(), bubble.getSpeedY()), 0.001);
		this.host.run(5500);

		// 5.5 s after the second slowing the bubble is back at 0.5.
		assertEquals(0.5, Math.hypot(bubble.getSpeedX(), bubble.getSpeedY()), 0.001);
	}

	@Test
	public void theBladeTouchingABubbleLosesTheRound()
	{
		this.host.startStepped().playStage(0);
		final Bubble bubble = (Bubble) steel().objects.bubbles.get(0);

		// The drag ends on the bubble's centre, its y turned into screen y with 854 - y; a blade
		// touching a bubble loses the round, state 1.
		cut(bubble.getX() - 150, 854 - bubble.getY(), bubble.getX(), 854 - bubble.getY());

		assertTrue(sounds().contains(" lost"));
		assertEquals(1, steel().state);
	}

	@Test
	public void hotdogCountsPiecesForTenSecondsAtAHundredEach()
	{
		unlock(24);
		this.host.startStepped().playStage(23);

		// Three cuts make three pieces; after 10.5 s the clock has ended the round, at 3 × 100 =
		// 300.
		cut(360, 280, 360, 500);
		cut(300, 280, 300, 500);
		cut(200, 280, 200, 500);
		assertEquals(3, GameHost.field(GameContext.stageScreen.stages.hotdogMode, "pieceCount"));
		assertFalse(this.host.describe().contains("result"));

		this.host.run(10500);
		assertTrue(this.host.describe().contains("result"));
		assertEquals(300, LevelManager.levels[23].getScore());
	}

	@Test
	public void khepriTapsKillBeetlesForTwentySecondsAtAHundredEach()
	{
		unlock(48);
		this.host.startStepped().playStage(47);
		final Object stage = GameContext.stageScreen.stages.khepriStage;
		// About 20 s remain, within 1 s, since playStage has already run part of the round.
		assertEquals(20000, (Long) GameHost.field(stage, "remainingMillis"), 1000);

		// Steps up to 100 frames until some beetle sprite is visible with its left edge beyond x
		// 50.
		ContainerNode beetle = null;
		for (int i = 0; i < 100 && beetle == null; i++)
		{
			this.host.frame();
			for (final Object k : (Object[]) GameHost.field(stage, "khepris"))
			{
				final ContainerNode sprite = (ContainerNode) GameHost.field(k, "sprite");
				if (sprite.isVisible() && sprite.getLeft() > 50)
					beetle = sprite;
			}
		}
		this.host.tap(beetle);
		assertEquals(1, GameHost.field(stage, "hitCount"));
		assertTrue(sounds().contains(" khepri_die"));

		// 50 ms left ends the round within 400 ms; one hit scores 100.
		GameHost.setField(stage, "remainingMillis", 50L);
		this.host.run(400);
		assertTrue(this.host.describe().contains("result"));
		assertEquals(100, LevelManager.levels[47].getScore());
	}

	@Test
	public void backPausesTheStageAndResumeOrEndLeaveThePause()
	{
		this.host.startStepped().playStage(0);
		final ContainerNode stage = GameContext.stageScreen.scene;

		// Back pauses the stage; a second back resumes it.
		this.host.back();
		this.host.run(800);
		assertTrue(this.host.describe().contains(" pause"));
		assertTrue((Boolean) GameHost.field(stage, "paused"));

		this.host.back();
		this.host.run(400);
		assertFalse(this.host.describe().contains(" pause"));
		assertFalse((Boolean) GameHost.field(stage, "paused"));

		this.host.back();
		this.host.run(800);
		final ContainerNode layer = (ContainerNode) GameHost.field(GameContext.pauseScreen, "layer");
		// In the pause layer, child 1 resumes and child 2 leaves to the stage list.
		this.host.tap(layer.getChild(1));
		assertFalse((Boolean) GameHost.field(stage, "paused"));

		this.host.back();
		this.host.run(800);
		this.host.tap(layer.getChild(2));
		assertTrue(this.host.describe().contains("stage-list"));
		assertFalse(this.host.describe().contains("stage 0"));
	}

	@Test
	public void aToolCutAtItsApexShieldsSlowsOrPopsTheBubbles() throws Exception
	{
		unlock(6);
		this.host.startStepped().playStage(5);
		final Object spawner = GameHost.field(steel(), "flashHandler");
		// spawn puts up a tool with the tools_creat sound; frames are then stepped until one of
		// the three tool sprites is visible and enabled.
		spawner.getClass().getMethod("spawn").invoke(spawner);
		assertTrue(sounds().contains(" tools_creat"));

		ContainerNode tool = null;
		for (int i = 0; i < 100 && tool == null; i++)
		{
			this.host.frame();
			for (final String name : new String[] { "eyesSprite", "truthSprite", "lutsSprite" })
			{
				final ContainerNode t = (ContainerNode) GameHost.field(spawner, name);
				if (t.isVisible() && (Boolean) GameHost.field(t, "enabled"))
					tool = t;
			}
		}
		this.host.tap(tool);

		// The tool found may be any of the three, so the check follows the sound played: protecte
		// means the bubble is shielded, khepri_slow that it is boosted, and otherwise khepri_die
		// must have played.
		final Bubble bubble = (Bubble) steel().objects.bubbles.get(0);
		final String played = sounds();
		if (played.contains(" protecte"))
			assertTrue(bubble.isShielded());
		else if (played.contains(" khepri_slow"))
			assertTrue((Boolean) GameHost.field(bubble, "boosted"));
		else
			assertTrue(played, played.contains(" khepri_die"));
	}

	@Test
	public void aKhepriBubbleSplitsInTwoWhenItsTimeRunsOut()
	{
		unlock(8);
		this.host.startStepped().playStage(7);
		final java.util.ArrayList bubbles = steel().objects.bubbles;
		final int before = bubbles.size();
		Object khepri = null;
		for (final Object b : bubbles)
			if (b instanceof KhepriBubble)
				khepri = b;
		// State 2 with a stateTimer of 100 makes the khepri bubble split within 200 ms: it is
		// replaced by two bubbles, so the count grows by one.
		GameHost.setField(khepri, "state", 2);
		GameHost.setField(khepri, "stateTimer", 100);
		this.host.run(200);

		assertEquals(before + 1, bubbles.size());
		assertFalse(bubbles.contains(khepri));
		assertTrue(sounds().contains(" khepri_change"));
	}

	@Test
	public void cuttingAwayOverSeventyPercentEndsTheStageWithItsResult()
	{
		this.host.startStepped().playStage(0);
		final java.util.ArrayList bubbles = steel().objects.bubbles;
		((Bubble) bubbles.get(0)).spriteManager.setPosition(230, 854 - 480);
		((Bubble) bubbles.get(1)).spriteManager.setPosition(230, 854 - 570);

		// The bubbles sit at x 230, screen y 480 and 570; cuts at x 170 and 290 and across at y
		// 420 leave only the strip around them, under 30 percent of the board.
		cut(170, 100, 170, 800);
		cut(290, 100, 290, 800);
		cut(20, 420, 460, 420);

		assertTrue(this.host.describe().contains("result"));
		assertEquals(3, steel().state);
		assertTrue((Integer) GameHost.field(steel(), "percent") < 30);
		assertEquals(3, GameHost.field(steel(), "hits"));
		// Three hits end stage 0 in state 3 with its result, and the unlocked level rises to 2.
		assertEquals(2, LevelManager.unlockedLevel);
	}
}
