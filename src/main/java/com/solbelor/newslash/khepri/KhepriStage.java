/*
 * Runs the khepri tapping round: ten reusable khepris share one HitCounter, and KhepriTimerUpdater
 * drives the countdown, spawning and scoring from the fields here. enterStage sets the overlay and
 * calls restart, which resets the fields, hides all khepris and sets state 2 so the updater starts
 * counting down. exit sets state -1, which the updater ignores.
 */
package com.solbelor.newslash.khepri;

import com.solbelor.glengine3d.text.Label;
import com.solbelor.newslash.core.GameContext;
import com.solbelor.newslash.game.AbstractStage;
import com.solbelor.newslash.game.LevelManager;

public final class KhepriStage extends AbstractStage {
	static int khepriCount = 10;
	Khepri[] khepris = new Khepri[khepriCount];
	Label timerText;
	long remainingMillis;
	int spawnInterval;
	int frameCount;
	int nextKhepri;
	int hitCount;

	public KhepriStage() {
		Runnable counter = new HitCounter(this);
		for (int i = 0; i < khepriCount; i++) {
			khepris[i] = new Khepri(counter);
			scene.addChild(khepris[i].sprite);
		}
		this.timerText = new Label(GameContext.resources.font, 6);
		this.timerText.scaleBy(1.5f);
		this.scene.addChild(timerText);
		this.timerText.translate(-20, 0);
		scene.setTouchHandler(new KhepriTimerUpdater(this));
	}

	@Override
	protected final void restart() {
		// Twenty seconds, matching the "20:00" text set below.
		this.remainingMillis = 20000;
		this.spawnInterval = 0;
		this.frameCount = 0;
		this.nextKhepri = 0;
		this.hitCount = 0;
		this.state = 2;
		for (int i = 0; i < khepris.length; i++) {
			khepris[i].sprite.setVisible(false);
		}
		timerText.setText("20:00");
	}

	@Override
	protected final void enterStage(int levelIndex) {
		this.overlay.setRect(LevelManager.levels[levelIndex].model, 2.0f, 2.0f, 480.0f, 854.0f);
		restart();
	}

	@Override
	protected final void exit() {
		this.state = -1;
	}
}
