/*
 * Bubble with z-order 40 and speed 8 that, through KhepriBubbleUpdater, waits, flashes, then
 * splits into two HugeBubbles; broken ones return to khepriPool.
 */
package com.solbelor.newslash.core.bubble;

import android.util.FloatMath;

import com.solbelor.glengine3d.math.MathUtil;
import com.solbelor.newslash.core.GameContext;
import com.solbelor.newslash.pool.Pools;

public final class KhepriBubble extends Bubble {
	/**
	 * waitTicks and holdTicks bound states 1 and 2, and stateTimer counts updates in the current
	 * state.
	 */
	int waitTicks, holdTicks;
	int state, stateTimer;

	public KhepriBubble() {
		super(40);
		state = 1;

		mainSprite = new KhepriBubbleSprite(this,
				GameContext.resources.uiRegion("khepri2"));
		spriteManager.addChild(mainSprite);
		bubbleImage.scaleBy(1.2f);
		bubbleImage.bringToFront();
		spriteManager.setTouchHandler(new KhepriBubbleUpdater(this));
		reset();
	}

	@Override
	public final void reset() {
		super.reset();

		waitTicks = MathUtil.randomInt(400, 500);
		holdTicks = 100;
		state = 1;
		stateTimer = 0;

		float theta = MathUtil.randomFloat(6.2831855f);

		speedX = FloatMath.cos(theta) * 8;
		speedY = FloatMath.sin(theta) * 8;

		// Restores the plain image, since the flashing may have left the flash region set.
		mainSprite.setRegion(GameContext.resources.uiRegion("khepri2"));
	}

	@Override
	public final void breakBubble() {
		Pools.khepriPool.recycle(this);
	}
}
