/*
 * Larger bubble with z-order 50 and speed 6 that waits 600 to 700 updates, flashes, then splits
 * into three HugeBubbles through its updater; broken ones return to khepriPairPool.
 */
package com.solbelor.newslash.core.bubble;

import android.util.FloatMath;

import com.solbelor.glengine3d.math.MathUtil;
import com.solbelor.newslash.core.GameContext;
import com.solbelor.newslash.pool.Pools;

public final class KhepriBubbleThree extends Bubble {
	int waitTicks, holdTicks;
	int state, stateTimer;

	public KhepriBubbleThree() {
		super(50);
		speedX = 4;
		state = 1;

		mainSprite = new KhepriBubbleThreeSprite(this, GameContext.resources.uiRegion("khepri3"));
		spriteManager.addChild(mainSprite);
		bubbleImage.scaleBy(1.4f);
		bubbleImage.bringToFront();
		spriteManager.setTouchHandler(new KhepriBubbleThreeUpdater(this));
		reset();
	}

	@Override
	public final void reset() {
		super.reset();

		// A longer wait than KhepriBubble's 400 to 500, while holdTicks stays 100 for the flashing
		// phase.
		waitTicks = MathUtil.randomInt(600, 700);
		holdTicks = 100;
		state = 1;
		stateTimer = 0;

		float theta = MathUtil.randomFloat(6.2831855f);

		speedX = FloatMath.cos(theta) * 6;
		speedY = FloatMath.sin(theta) * 6;

		// Clears any flash image left from the last use.
		mainSprite.setRegion(GameContext.resources.uiRegion("khepri3"));
	}

	@Override
	public final void breakBubble() {
		Pools.khepriPairPool.recycle(this);
	}
}
