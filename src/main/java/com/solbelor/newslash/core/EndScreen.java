/*
 * Builds the result overlay shown after a stage on its own UI layer, created hidden: a panel
 * background, replay, next, back and submit buttons, and seven black labels. showResult,
 * showTimedResult or showFailure fills the labels and swaps the panel texture. show makes the
 * layer visible, slides it in along enterPath and sets a ReplayCallback, which pauses the stage
 * layer once the slide completes. hide slides the layer out along exitPath and resumes the stage
 * layer at once. Its HideCallback hides the layer only after that slide.
 */
package com.solbelor.newslash.core;

import com.solbelor.glengine3d.core.action.ActionCallback;
import com.solbelor.glengine3d.action.ActionPool;
import com.solbelor.glengine3d.scene.node.NodeFactory;
import com.solbelor.glengine3d.scene.node.shape.Quad;
import com.solbelor.glengine3d.text.Label;
import com.solbelor.glengine3d.core.scene.OverlayScene;
import com.solbelor.glengine3d.core.widget.ScrollFactory;
import com.solbelor.newslash.game.LevelManager;

public final class EndScreen
{
	/**
	 * Background quad whose texture the three fill methods swap; every setRect call keeps the 382
	 * by 659 size given here.
	 */
	private final Quad panel;
	private Label scoreText;
	private Label timeText;
	private Label percentText;
	private Label levelText;
	private Label rankText;
	private Label accuracyText;
	private Label bestText;

	private Quad nextButton;

	public final NodeFactory scene;

	/**
	 * Each ids array is passed to ActionPool.playMoves together with the matching path.
	 */
	private int[] enterIds = { 20 };
	private int[] exitIds = { 20 };
	/**
	 * Paths are x,y pairs from start to end: entry moves y from -427 to 427 and exit from 427 to
	 * 1281, each a shift of 854 at a fixed x of 240.
	 */
	private float[] enterPath = { 240.0F, -427.0F, 240.0F, 427.0F };
	private float[] exitPath = { 240.0F, 427.0F, 240.0F, 1281.0F };
	/**
	 * Created once and reused by every hide call, while show creates a new ReplayCallback each
	 * time.
	 */
	private ActionCallback hideCallback = new HideCallback(this);

	public EndScreen(OverlayScene overlay)
	{
		scene = overlay.createUiLayer();

		// Starts with the timed panel texture; each fill method replaces it before the screen is
		// shown.
		panel = scene
				.createQuad(GameContext.resources.timedResultPanel, 382.0F, 659.0F);
		scene.setVisible(false);

		Quad replayButton = ScrollFactory.create(
				GameContext.resources.uiRegion("end_replay_up"),
				GameContext.resources.uiRegion("end_replay_down"),
				new ReplayButtonListener(this));
		nextButton = ScrollFactory.create(
				GameContext.resources.uiRegion("end_next_up"),
				GameContext.resources.uiRegion("end_next_down"),
				new NextButtonListener(this));
		Quad backButton = ScrollFactory.create(
				GameContext.resources.uiRegion("end_back_up"),
				GameContext.resources.uiRegion("end_back_down"),
				new MenuButtonListener(this));
		// A plain Quad with its own click handler, not a ScrollFactory button like the other
		// three, so it has a single image and no pressed image.
		Quad submitButton = new Quad(GameContext.resources.uiRegion("submit"));
		submitButton.setTouchHandler(new SubmitListener(this));
		submitButton.consumeTouch();

		scoreText = new Label(GameContext.resources.font, 5);
		timeText = new Label(GameContext.resources.font, 5);
		percentText = new Label(GameContext.resources.font, 5);
		levelText = new Label(GameContext.resources.font, 6);
		rankText = new Label(GameContext.resources.font, 6);
		accuracyText = new Label(GameContext.resources.font, 4);
		bestText = new Label(GameContext.resources.font, 10);

		scene.addChild(backButton);
		scene.addChild(replayButton);
		scene.addChild(submitButton);
		scene.addChild(nextButton);
		scene.addChild(scoreText);
		scene.addChild(timeText);
		scene.addChild(percentText);
		scene.addChild(levelText);
		scene.addChild(rankText);
		scene.addChild(accuracyText);
		scene.addChild(bestText);

		// -50 - 70 is -120, so back, replay and next sit on one row at y -270, at x -120, 0 and
		// 120.
		backButton.translate(-50 - 70.0F, -270.0F);
		replayButton.translate(0.0F, -270.0F);
		nextButton.translate(120.0F, -270.0F);
		submitButton.translate(140.0F, -180.0F);

		scoreText.translate(0.0F, -140.0F);
		timeText.translate(0.0F, -100.0F);
		percentText.translate(0.0F, -180.0F);
		levelText.translate(0.0F, 120.0F);
		// 10 + 20 is 30, placing the rank label between bestText at -20 and levelText at 120.
		rankText.translate(0.0F, 10 + 20.0F);
		accuracyText.translate(-140.0F, 250.0F);
		bestText.translate(0.0F, -20.0F);

		// Every label is opaque black: r, g and b are 0 and alpha is 1.
		scoreText.setColor(0.0F, 0.0F, 0, 1.0F);
		timeText.setColor(0.0F, 0.0F, 0.0F, 1.0F);
		percentText.setColor(0.0F, 0.0F, 0.0F, 1.0F);
		levelText.setColor(0.0F, 0.0F, 0.0F, 1.0F);
		rankText.setColor(0.0F, 0, 0.0F, 1.0F);
		accuracyText.setColor(0.0F, 0.0F, 0.0F, 1.0F);
		bestText.setColor(0.0F, 0.0F, 0.0F, 1.0F);

		// BACK on the overlay goes through ResultBackHandler, which may leave to the stage list.
		scene.setTouchHandler(new ResultBackHandler(this));
	}

	/**
	 * Sets no text itself; the labels show whatever the last showResult, showTimedResult or
	 * showFailure call set.
	 */
	public final void show()
	{
		// the last stage has no next stage
		if (GameContext.stageScreen.stages.currentIndex == 95)
			nextButton.setVisible(false);
		else
			nextButton.setVisible(true);

		this.scene.setVisible(true);
		// The stage layer is paused only when the ReplayCallback set below fires, that is, after
		// the slide-in completes.
		ActionPool.getInstance().playMoves(scene, enterIds, enterPath);
		scene.setActionCallback(new ReplayCallback(this));
		// Saves the best score for the stage index that is current when the screen appears.
		GameContext.saveBestScore(GameContext.stageScreen.stages.currentIndex);
	}

	/**
	 * Untimed result: the time and percent labels are cleared to empty strings, and scoreText
	 * moves to (-20, -150).
	 */
	public final void showResult(int score, int level, int rank, int accuracy)
	{
		panel.setRect(GameContext.resources.resultPanel, 0.0F, 0.0F,
				382.0F, 659.0F);
		scoreText.setText(String.valueOf(score));
		timeText.setText("");
		percentText.setText("");
		levelText.setText(String.valueOf(level));
		rankText.setText(String.valueOf(rank));
		accuracyText.setText(accuracy + "%");
		// Shows LevelManager.getTotalScore(), the same source in all three fill methods, not the
		// score passed in.
		bestText.setText(String.valueOf(LevelManager.getTotalScore()));
		// Each variant puts scoreText at its own spot: (-20, -150) here, (0, -140) for timed
		// results, and (-20, -160) for failures.
		scoreText.setPositionInParent(-20.0F, -150.0F);
	}

	public final void showTimedResult(int score, long time, int percent,
			int level, int rank, int accuracy)
	{
		panel.setRect(GameContext.resources.timedResultPanel, 0.0F, 0.0F,
				382.0F, 659.0F);
		scoreText.setText(String.valueOf(score));
		// Integer division treats time as milliseconds and drops the remainder, so 12345 shows as
		// "12s".
		timeText.setText(time / 1000L + "s");
		percentText.setText(percent + "%");
		levelText.setText(String.valueOf(level));
		rankText.setText(String.valueOf(rank));
		accuracyText.setText(accuracy + "%");
		bestText.setText(String.valueOf(LevelManager.getTotalScore()));
		scoreText.setPositionInParent(0.0F, -140.0F);
	}

	/**
	 * The stage layer resumes at once, while this layer stays visible until HideCallback runs at
	 * the end of the exit slide.
	 */
	public final void hide()
	{
		ActionPool.getInstance().playMoves(this.scene, this.exitIds,
				this.exitPath);
		GameContext.stageScreen.scene.resume();
		scene.setActionCallback(hideCallback);
	}

	/**
	 * Failure variant: uses the failure panel texture, clears the time and percent labels, and
	 * moves scoreText to (-20, -160).
	 */
	public final void showFailure(int score, int level, int rank, int accuracy)
	{
		panel.setRect(GameContext.resources.failurePanel, 0.0F, 0.0F,
				382.0F, 659.0F);
		scoreText.setText(String.valueOf(score));
		timeText.setText("");
		percentText.setText("");
		levelText.setText(String.valueOf(level));
		rankText.setText(String.valueOf(rank));
		accuracyText.setText(accuracy + "%");
		bestText.setText(String.valueOf(LevelManager.getTotalScore()));
		scoreText.setPositionInParent(-20.0F, -160.0F);
	}
}
