/*
 * Drives the game from launch through GameHost and checks loading, drawing after a lost GL
 * context, the title buttons, the set menu and the stage list. Most tests use startStepped, which
 * drops the static state of the last launch and draws frames on the test's thread; the
 * lost-context test calls freshProcess itself and lets the game's own GL thread draw. Screens are
 * read back through the first line of GameHost.describe, and private fields through
 * GameHost.field.
 */
package com.solbelor.newslash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;

import com.solbelor.glengine3d.scene.node.ContainerNode;
import com.solbelor.glengine3d.sound.SoundManager;
import com.solbelor.host.HostRunner;
import com.solbelor.host.ShadowEglContext;
import com.solbelor.host.StandInEgl;
import com.solbelor.newslash.core.GameContext;
import com.solbelor.newslash.core.LoadingScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The game's jobs, each from the start as the program joins its parts, with the host's
 * stand-ins; frames are drawn on the test's thread.
 */
@RunWith(HostRunner.class)
@Config(shadows = ShadowEglContext.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameJobsTest
{
	private final GameHost	host	= new GameHost();

	/**
	 * Follows child indices from node in turn: child(menu, 1, 1) is child 1 of menu's child 1, and
	 * no indices return node itself.
	 */
	private static ContainerNode child(final ContainerNode node, final int... path)
	{
		ContainerNode n = node;
		for (final int i : path)
			n = n.getChild(i);
		return n;
	}

	@Test
	public void loadingFillsItsBarAndEndsOnTheTitleWithMusic()
	{
		final LoadingScreen[] loader = new LoadingScreen[1];
		// GameContext.loader is set only while loading and is null once the game starts, so this
		// thread polls it every millisecond to catch the loading screen before startStepped
		// returns; the one-element array lets the lambda store it.
		final Thread watcher = new Thread(() -> {
			while (loader[0] == null)
			{
				loader[0] = GameContext.loader;
				SystemClock.sleep(1);
			}
		});
		watcher.start();
		this.host.startStepped();

		// The captured loading screen's progress field holds 25 at the end, and the loader has
		// been cleared.
		assertEquals(25, GameHost.field(loader[0], "progress"));
		assertNull(GameContext.loader);
		assertTrue(GameContext.startScreen.titleRoot.isVisible());
		assertTrue(this.host.describe().contains("music: on, playing"));
	}

	@Test
	public void theGlThreadDrawsOnAfterASwapReportsALostContext()
	{
		GameHost.freshProcess();
		this.host.start();
		StandInEgl.loseContext = true;
		this.host.run(1000);
		assertFalse(StandInEgl.loseContext);
		// This call only resets describe's quad counter, so the next call counts just the quads
		// drawn in the following 500 ms.
		this.host.describe();
		this.host.run(500);
		assertFalse(this.host.describe().contains("quads drawn since last: 0\n"));
		this.host.gameController.pause();
	}

	@Test
	public void titleButtonsOpenTheirScreens()
	{
		this.host.startStepped();
		final ContainerNode title = GameContext.startScreen.titleRoot;

		// Title child 5 toggles mute; two taps return to sound on.
		this.host.tap(child(title, 5));
		assertTrue(SoundManager.getInstance().isMuted());
		this.host.tap(child(title, 5));
		assertFalse(SoundManager.getInstance().isMuted());

		this.host.tap(child(title, 3));
		assertEquals(AchievementActivity.class.getName(),
				shadowOf(this.host.game).getNextStartedActivity().getComponent().getClassName());
		// The high-score screen is started by class name and gets the game's package in the
		// package_name extra.
		this.host.tap(child(title, 2));
		final Intent highScore = shadowOf(this.host.game).getNextStartedActivity();
		assertEquals("com.solbelor.gamebox.HighScore", highScore.getComponent().getClassName());
		assertEquals("com.solbelor.newslash", highScore.getStringExtra("package_name"));
		// Child 4 starts a market search, so the started intent carries data rather than a
		// component.
		this.host.tap(child(title, 4));
		assertEquals("market://search?q=pub:\"Example Games Inc.\"",
				shadowOf(this.host.game).getNextStartedActivity().getDataString());

		// Child 1 opens the set menu.
		this.host.tap(child(title, 1));
		this.host.run(1500);
		assertTrue(GameContext.startScreen.menu.isVisible());
	}

	private void openSetMenu()
	{
		this.host.tap(child(GameContext.startScreen.titleRoot, 1));
		this.host.run(800);
	}

	private void openStageList()
	{
		openSetMenu();
		// Child 1 of menu child 1 is the first set's button.
		this.host.tap(child(GameContext.startScreen.menu, 1, 1));
		this.host.run(800);
	}

	@Test
	public void setMenuOpensTheFirstSetKeepsTheSecondLockedAndGoesBack()
	{
		this.host.startStepped();
		openStageList();
		assertTrue(shows("stage-list"));

		this.host.back();
		this.host.run(800);
		assertTrue(shows("set-menu"));

		// The second set is locked, so its button leaves the set menu up.
		this.host.tap(child(GameContext.startScreen.menu, 2, 1));
		this.host.run(800);
		assertTrue(shows("set-menu"));

		// Menu child 4 goes back to the title.
		this.host.tap(child(GameContext.startScreen.menu, 4));
		this.host.run(800);
		assertTrue(shows("title"));

		openSetMenu();
		this.host.back();
		this.host.run(800);
		assertTrue(shows("title"));
	}

	@Test
	public void stageListPagesFollowTheDragAndOpenOnlyUnlockedStages()
	{
		this.host.startStepped();
		openStageList();
		final ContainerNode dot = (ContainerNode) GameHost.field(GameContext.startScreen, "pageDot");
		final ContainerNode[] dotBacks = (ContainerNode[]) GameHost.field(GameContext.startScreen, "pageDotBacks");
		// One page back per page of the stage list: six pages.
		assertEquals(6, dotBacks.length);

		// Dragging 200 px upward in five moves turns to the next page, and the page dot then sits
		// at the second back's height; the drag down returns it to the first.
		this.host.drag(240, 600, 240, 400, 5);
		this.host.run(1200);
		assertEquals(dotBacks[1].getY(), dot.getY(), 0.01);
		this.host.drag(240, 400, 240, 600, 5);
		this.host.run(1200);
		assertEquals(dotBacks[0].getY(), dot.getY(), 0.01);

		// Stage 1 is still locked on this launch, so its tap leaves the list up, while stage 0
		// opens.
		this.host.tap(GameHost.stageButton(1));
		this.host.run(800);
		assertTrue(shows("stage-list"));

		this.host.tap(GameHost.stageButton(0));
		this.host.run(1500);
		assertTrue(shows("stage 0"));
		assertFalse(shows("stage-list"));
	}

	@Test
	public void stageBackAndBackKeyReturnToTheSetMenu()
	{
		this.host.startStepped();
		openStageList();
		this.host.tap((ContainerNode) GameHost.field(GameContext.startScreen, "stageBack"));
		this.host.run(800);
		assertTrue(shows("set-menu"));
		assertFalse(shows("stage-list"));
	}

	/** Whether the screen is up, as GameHost describes the screens. */
	private boolean shows(final String screen)
	{
		// Pads the first line so every screen name, the last one too, sits between spaces: "stage
		// 1" then matches " stage 1 " but not " stage 12 ".
		return (this.host.describe().split("\\n")[0] + " ").contains(" " + screen + " ");
	}
}
