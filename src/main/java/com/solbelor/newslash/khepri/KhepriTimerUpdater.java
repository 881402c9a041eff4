/*
 * Per-frame logic of the khepri round, active only while the stage state is 2. It counts down the
 * timer and, once time runs out, ends the round with scoring. It then picks a spawn interval from
 * the time left, launches the next free khepri and hides those past the right edge.
 */
package com.solbelor.newslash.khepri;

import com.solbelor.glengine3d.core.event.NodeListener;
import com.solbelor.glengine3d.core.timing.FrameTimer;
import com.solbelor.glengine3d.math.MathUtil;
import com.solbelor.newslash.achievement.AchievementManager;
import com.solbelor.newslash.core.GameContext;
import com.solbelor.newslash.game.LevelManager;
import com.solbelor.newslash.game.ScoreRecord;

final class KhepriTimerUpdater implements NodeListener {
	final KhepriStage stage;

	KhepriTimerUpdater(KhepriStage stage) {
		this.stage = stage;
	}

	@Override
	public final void update() {
		switch (this.stage.state) {
		case 2:
			stage.remainingMillis -= FrameTimer.getDeltaTime();
			// Shows seconds and hundredths, unpadded: 12345 ms gives "12:34", 12050 ms gives
			// "12:5".
			stage.timerText.setText(stage.remainingMillis / 1000 + ":"
					+ stage.remainingMillis % 1000 / 10);
			if (stage.remainingMillis < 0) {
				// Time is up: store the score and show the result
				stage.state = 3;
				int levelIndex = GameContext.stageScreen.stages.currentIndex;
				ScoreRecord record = LevelManager.levels[levelIndex];
				int score = stage.hitCount * 100;
				int previousBest = record.getScore();
				if (score > previousBest) {
					previousBest = score;
					record.setScore(score);
				}
				// Each hit is worth 100, so progress is the hit count capped at 100: 37 hits give
				// 3700 points, progress 37 and 0.37 passed to the start screen.
				int progress = score > 10000 ? 100 : score / 100;
				GameContext.startScreen.onStageCleared(levelIndex, progress / 100f);
				GameContext.resultScreen.showResult(stage.hitCount, score, previousBest, progress);
				GameContext.resultScreen.show();
				AchievementManager.updateSeries(levelIndex + 1, LevelManager.countPerfectLevels(), 0, stage.hitCount);
				// Clamped to 0 and shown so. State 3 stops any further countdown frames.
				stage.remainingMillis = 0;
				stage.timerText.setText("0:0");
			}
			// Spawn more often as the time runs out
			if (stage.remainingMillis > 15000)
				stage.spawnInterval = 10;
			else if (stage.remainingMillis > 10000)
				stage.spawnInterval = 8;
			else if (stage.remainingMillis > 5000)
				stage.spawnInterval = 6;
			else stage.spawnInterval = 4;
			// Spawns on every spawnInterval-th frame; if the next slot is still visible nothing
			// launches and the same slot is tried next time.
			if (stage.frameCount++ % stage.spawnInterval == 0) {
				if (!stage.khepris[stage.nextKhepri].sprite.isVisible()) {
					float y = MathUtil.randomInt(10, 800);
					int levelIndex = GameContext.stageScreen.stages.currentIndex;
					if (levelIndex == 47) {
						stage.khepris[stage.nextKhepri].launch(y, false);
					} else if (levelIndex == 95) {
						stage.khepris[stage.nextKhepri].launch(y, Math.random() < 0.2d);
					}
					// For level indexes other than 47 and 95 nothing launches, yet the slot still
					// advances.
					stage.nextKhepri = (stage.nextKhepri + 1) % KhepriStage.khepriCount;
				}
			}
			for (int i = 0; i < KhepriStage.khepriCount; i++) {
				if (stage.khepris[i].sprite.getLeft() > 480) {
					stage.khepris[i].sprite.setVisible(false);
				}
			}
			break;
		}
	}
}
