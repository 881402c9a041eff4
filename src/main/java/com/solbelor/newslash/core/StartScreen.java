/*
 * Builds the start UI on one UI layer centred at (240, 427), holding three child groups. titleRoot
 * holds the title background and buttons, menu holds three set pages and a back button, and
 * pagesRoot holds stage buttons in two PageScroller groups of 48 stages each, page dots and a back
 * quad. menu and pagesRoot start hidden. Stage items go into stageItems in stage order, so
 * onStageCleared finds an item by stage index and reaches its button and progress mark by tags 1
 * and 2. LevelManager.unlockedLevel decides which stages are lit and enabled and whether the
 * second set button works.
 */
package com.solbelor.newslash.core;

import com.solbelor.glengine3d.scene.node.NodeFactory;
import com.solbelor.glengine3d.scene.node.shape.Quad;
import com.solbelor.glengine3d.text.Label;
import com.solbelor.glengine3d.core.scene.OverlayScene;
import com.solbelor.glengine3d.core.widget.PageScroller;
import com.solbelor.glengine3d.core.widget.ScrollFactory;
import com.solbelor.newslash.game.LevelManager;

import java.util.ArrayList;

public final class StartScreen
{
	/**
	 * Index equals stage number, 0 to 95, because buildPages adds items in that order;
	 * updateStageMark relies on this.
	 */
	private ArrayList stageItems = new ArrayList();
	public NodeFactory root;
	public NodeFactory menu;
	public NodeFactory titleRoot;
	public NodeFactory pagesRoot;
	/**
	 * Group 0 holds stages 0 to 47 and group 1 holds stages 48 to 95; showPageGroup attaches one
	 * of them to pagesRoot.
	 */
	PageScroller[] pageGroups = new PageScroller[2];
	private Quad unlockButton;
	Quad stageBack;
	Quad pageDot;
	Quad[] pageDotBacks;

	public StartScreen(OverlayScene overlay)
	{
		root = overlay.createUiLayer();
		// 240 and 427 are half of 480 and 854, the size of the full-screen quads, so a child at
		// (0, 0) sits at the centre.
		root.setPosition(240.0F, 427.0F);
		titleRoot = root.createChild();
		menu = root.createChild();
		pagesRoot = root.createChild();

		titleRoot.createQuad(GameContext.resources.startBackground, 480.0F, 854.0F);

		Quad playButton = ScrollFactory.create(
				GameContext.resources.uiRegion("start_play_up"),
				GameContext.resources.uiRegion("start_play_down"),
				new PlayListener(this));
		titleRoot.addChild(playButton);
		playButton.translate(5.0F, 65.0F);
		Quad gameBoxButton = ScrollFactory.create(
				GameContext.resources.uiRegion("start_gamebox_up"),
				GameContext.resources.uiRegion("start_gamebox_down"),
				new HighScoreAction(this));
		titleRoot.addChild(gameBoxButton);
		// -50 - 102 is -152 and -165 - 30 is -195; the rewards button below sits at (155, -195),
		// on the same row.
		gameBoxButton.translate(-50 - 102.0F, -165.0F - 30);
		Quad rewardsButton = ScrollFactory.create(
				GameContext.resources.uiRegion("start_rewards_up"),
				GameContext.resources.uiRegion("start_rewards_down"),
				new AchievementAction(this));
		titleRoot.addChild(rewardsButton);
		rewardsButton.translate(50 + 105.0F, -165.0F - 30);
		Quad moreButton = ScrollFactory.create(
				GameContext.resources.uiRegion("start_more_up"),
				GameContext.resources.uiRegion("start_more_down"),
				new MoreGamesAction(this));
		titleRoot.addChild(moreButton);
		// Evaluates to (0, -280); the music button below goes to (5, -350).
		moreButton.translate(0.0F, -240.0F - 40);
		Quad musicButton = new Quad(GameContext.resources.uiRegion("start_music_on"));
		musicButton.setTouchHandler(new MusicToggleAction(this, musicButton));
		titleRoot.addChild(musicButton);
		musicButton.translate(5.0F, -240.0F - 110);

		menu.createQuad(GameContext.resources.menuBackground, 480.0F, 854.0F);
		menu.setVisible(false);
		menu.setTouchHandler(new MenuBackHandler(this));
		// The three set pages sit at y 200, 0 and -200, each with a scroll image, a set button and
		// a number image.
		NodeFactory page1 = menu.createChild();
		page1.translate(0.0F, 200.0F);
		page1.createQuad(GameContext.resources.uiRegion("scroll"));
		Quad firstSetButton = page1.createQuad(GameContext.resources
				.uiRegion("set_btn_unlock"));
		firstSetButton.translate(0.0F, 10.0F);
		// Only the first two set buttons get handlers; page 3's button is a plain quad that always
		// shows the lock image.
		firstSetButton.setTouchHandler(new SlidePageLeftAction(this));
		page1.createQuad(GameContext.resources.uiRegion("n1")).translate(3.0F, 15.0F);
		NodeFactory page2 = menu.createChild();
		page2.translate(0.0F, 0.0F);
		page2.createQuad(GameContext.resources.uiRegion("scroll"));
		unlockButton = page2.createQuad(GameContext.resources
				.uiRegion("set_btn_unlock"));
		unlockButton.translate(0.0F, 10.0F);
		unlockButton.setTouchHandler(new SlidePageRightAction(this));
		// the second set opens once the first 48 stages are cleared
		if (LevelManager.unlockedLevel < 49)
		{
			// Disabled with the lock image until unlockedLevel reaches 49; onStageCleared switches
			// it to the unlock image at that exact value.
			unlockButton.setRegion(GameContext.resources.uiRegion("set_btn_lock"));
			unlockButton.setEnabled(false);
		}
		else
		{
			unlockButton.setRegion(GameContext.resources.uiRegion("set_btn_unlock"));
			unlockButton.setEnabled(true);
		}
		page2.createQuad(GameContext.resources.uiRegion("n2")).translate(3.0F, 15.0F);
		NodeFactory page3 = menu.createChild();
		page3.translate(0.0F, -200.0F);
		page3.createQuad(GameContext.resources.uiRegion("scroll"));
		page3.createQuad(GameContext.resources.uiRegion("set_btn_lock")).translate(
				0.0F, 10.0F);
		page3.createQuad(GameContext.resources.uiRegion("n3")).translate(3.0F, 15.0F);
		Quad backButton = menu
				.createQuad(GameContext.resources.uiRegion("set_back"));
		backButton.translate(0.0F, -325.0F);
		backButton.setTouchHandler(new SecondDownAction(this));

		pagesRoot.createQuad(GameContext.resources.stageBackground, 480.0F,
				854.0F);

		pagesRoot.setVisible(false);
		pagesRoot.setTouchHandler(new PagesBackHandler(this));
		pagesRoot.setSize(480.0F, 854.0F);
		// The stage groups are built before stageBack is created; showPageGroup later brings
		// stageBack to the front again after attaching a group.
		buildPages();
		stageBack = pagesRoot.createQuad(GameContext.resources
				.uiRegion("stage_back"));
		pagesRoot.addChild(stageBack);
		stageBack.bringToFront();
		stageBack.translate(0.0F, -340.0F);
		stageBack.consumeTouch();
		stageBack.setTouchHandler(new OutroPanelTask(this));
	}

	/**
	 * Builds one stage cell whose button carries tag 1 and whose progress mark carries tag 2,
	 * matching the getChildByTag lookups in updateStageMark.
	 */
	private NodeFactory createStageItem(int stageNumber)
	{
		NodeFactory stage = new NodeFactory();
		boolean normalStage = true;
		String buttonName;
		// Locked means stageNumber >= unlockedLevel. With unlockedLevel 5, stages 0 to 4 are lit
		// and stage 5 is gray and disabled.
		if (stageNumber > LevelManager.unlockedLevel - 1)
		{
			// The bonus stages 23, 47, 71 and 95 share one bonus image name; every other stage
			// uses a name containing its number.
			if (((stageNumber == 23) || (stageNumber == 47)
					|| (stageNumber == 71) || (stageNumber == 95)))
			{
				buttonName = "btn_bonus_gray";
			}
			else
			{
				buttonName = "btn_gray_" + stageNumber;
			}
			normalStage = false;
		}
		else if ((stageNumber == 23) || (stageNumber == 47)
				|| (stageNumber == 71) || (stageNumber == 95))
		{
			buttonName = "btn_bonus_light";
		}
		else
		{
			buttonName = "btn_light_" + stageNumber;
		}

		// buttons of stages 48 and up, except the bonus ones, come from the second atlas
		Quad button;
		// For example, 47 and 71 use stageButtonRegion, while 48 and 70 use lateStageButtonRegion.
		if (stageNumber < 48 || stageNumber == 71 || stageNumber == 95)
		{
			button = stage.createQuad(GameContext.resources
					.stageButtonRegion(buttonName), 1);
		}
		else
		{
			button = stage
					.createQuad(GameContext.resources.lateStageButtonRegion(buttonName),
							1);
		}
		button.translate(20.0F, 0.0F);

		button.setTouchHandler(new ZoomInAction(this, button));
		button.setTouchHandler(new ZoomOutAction(this, button));
		button.setTouchHandler(new ShowPanelAction(this, stageNumber));
		// A gray, locked button takes no taps until updateStageMark enables it.
		button.setEnabled(normalStage);

		Quad markBack = stage.createQuad(GameContext.resources
				.uiRegion("stage_mark_back"));
		Quad mark = stage.createQuad(GameContext.resources.uiRegion("stage_mark"), 2);

		// -35 + 10 is -25 and -5 - 5 is -10; the mark goes one unit further right, at (-24, -10),
		// over its back.
		markBack.translate(-35 + 10.0F, -5.0F - 5);
		mark.translate(-35 + 11.0F, 0 + -5.0F - 5);

		// Percent becomes a 0 to 1 ratio. At 100 or more the mark turns yellow and full;
		// otherwise, 40 percent gives setUv(0, 0, 1, 0.4).
		float ratio = LevelManager.levels[stageNumber].getPercent() / 100.0F;
		if (ratio >= 1.0F)
		{
			mark.setRegion(GameContext.resources
					.uiRegion("stage_mark_yellow"));
			mark.setUv(0.0F, 0.0F, 1.0F, 1.0F);
		}
		else
		{
			mark.setUv(0.0F, 0.0F, 1.0F, ratio);
		}

		Label label = new Label(GameContext.resources.font, 4);
		// stageNumber + 1 is evaluated as int addition before string concatenation, so stage 0
		// shows "1、".
		label.setText(stageNumber + 1 + "、");
		label.setColor(0.0F, 0.0F, 0, 1.0F);
		stage.addChild(label);
		label.translate(-35.0F, 0.0F + 22.0F);
		label.setScale(0.8F);
		return stage;
	}

	private void buildPages()
	{
		NodeFactory dotsRoot = new NodeFactory();
		// Six dot backs at y 0, -30 and so on down to -150 relative to dotsRoot, one per page of a
		// group.
		pageDotBacks = new Quad[6];
		for (int i = 0; i < 6; i++)
		{
			this.pageDotBacks[i] = dotsRoot.createQuad(
					GameContext.resources.uiRegion("page_select_dot_back"));
			this.pageDotBacks[i].translate(0.0F, i * -30);
		}
		pageDot = dotsRoot.createQuad(GameContext.resources
				.uiRegion("page_select_dot"));
		pagesRoot.addChild(dotsRoot);
		dotsRoot.translate(-220.0F, 90.0F);

		// 8 stages per page in a 2 x 4 grid
		pageGroups[0] = new PageScroller();
		float[] xs = { -70.0F, 60.0F };
		float[] ys = { 225.0F, 75.0F, -75.0F, -225.0F };
		NodeFactory stage;

		for (int i = 0; i < 48; i++)
		{
			// The slot picks a column by slot % 2 and a row by slot / 2. For i = 13: page 1, slot
			// 5, at (60, -75).
			int page = i / 8;
			int slot = i % 8;
			stage = createStageItem(i);
			pageGroups[0].addChildToPage(page, stage);
			stage.translate(xs[(slot % 2)], ys[(slot / 2)]);
			stageItems.add(stage);
		}
		pageGroups[0].setPageListener(new PageDotSync(this));

		pageGroups[1] = new PageScroller();

		for (int i = 48; i < 96; i++)
		{
			// Pages restart at 0 for the second group; i % 8 equals (i - 48) % 8 because 48 is a
			// multiple of 8, so i = 50 goes to page 0 at (-70, 75).
			int page = (i - 48) / 8;
			int slot = i % 8;
			stage = createStageItem(i);
			pageGroups[1].addChildToPage(page, stage);
			stage.translate(xs[(slot % 2)], ys[(slot / 2)]);
			stageItems.add(stage);
		}
		pageGroups[1].setPageListener(new PageDotSync(this));
	}

	/**
	 * group must be 0 or 1. The scissor rectangle starts at y 97 and is 757 high, ending at 854,
	 * the full screen height.
	 */
	static void showPageGroup(StartScreen screen, int group)
	{
		screen.pagesRoot.detachSpecialChild();
		screen.pagesRoot.addChild(screen.pageGroups[group], 10);
		screen.pagesRoot.setVisible(true);
		screen.pageGroups[group].setScissor(0, 97, 480, 757);
		// Called after the group is added so the back quad is not covered by it.
		screen.stageBack.bringToFront();
	}

	/**
	 * Indexes above 95 are ignored. The mark update repeats createStageItem's rule, and the button
	 * is relit and enabled when stageNumber <= unlockedLevel.
	 */
	private void updateStageMark(int stageNumber, float markRatio)
	{
		if (stageNumber <= 95)
		{
			NodeFactory stage = (NodeFactory) stageItems.get(stageNumber);
			Quad mark = (Quad) stage.getChildByTag(2);
			if (markRatio >= 1.0F)
			{
				mark.setRegion(GameContext.resources
						.uiRegion("stage_mark_yellow"));
				mark.setUv(0.0F, 0.0F, 1.0F, 1.0F);
			}
			else
			{
				mark.setUv(0.0F, 0.0F, 1.0F, markRatio);
			}
			// The <= is looser than createStageItem's lit test, so onStageCleared can light stage
			// n + 1 before it raises unlockedLevel.
			if (stageNumber <= LevelManager.unlockedLevel)
			{
				Quad button = (Quad) stage.getChildByTag(1);
				String buttonName;
				if ((stageNumber == 23) || (stageNumber == 47)
						|| (stageNumber == 71) || (stageNumber == 95))
				{
					buttonName = "btn_bonus_light";
				}
				else
				{
					buttonName = "btn_light_" + stageNumber;
				}
				if (stageNumber < 48 || stageNumber == 71 || stageNumber == 95)
				{
					button.setRegion(GameContext.resources
							.stageButtonRegion(buttonName));
				}
				else
				{
					button.setRegion(GameContext.resources
							.lateStageButtonRegion(buttonName));
				}
				button.setEnabled(true);
			}
		}
	}

	/**
	 * Example: with unlockedLevel 5, clearing stage 4 updates stage 4's mark, updates and lights
	 * stage 5, then raises unlockedLevel to 6. Replaying an earlier stage changes only the marks.
	 */
	public final void onStageCleared(int stageNumber, float markRatio)
	{
		updateStageMark(stageNumber, markRatio);
		// The next stage keeps the progress it has; a newly opened one has none.
		if (stageNumber < 95)
			updateStageMark(stageNumber + 1, LevelManager.levels[stageNumber + 1].getPercent() / 100.0F);
		// Only clearing the newest unlocked stage raises the level, so repeat clears of older
		// stages never skip ahead.
		if (stageNumber + 1 == LevelManager.unlockedLevel)
		{
			LevelManager.unlockedLevel += 1;
			// Reaching exactly 49, after clearing stage 47, enables the second set button.
			if (LevelManager.unlockedLevel == 49)
			{
				unlockButton.setRegion(GameContext.resources
						.uiRegion("set_btn_unlock"));
				unlockButton.setEnabled(true);
			}
		}
	}
}
