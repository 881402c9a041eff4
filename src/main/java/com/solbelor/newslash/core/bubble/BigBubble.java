/*
 * Bubble with z-order 40 that moves at speed 10 in a fresh random direction after each reset and
 * returns to bigBubblePool when broken.
 */
package com.solbelor.newslash.core.bubble;

import android.util.FloatMath;

import com.solbelor.glengine3d.math.MathUtil;
import com.solbelor.newslash.core.GameContext;
import com.solbelor.newslash.pool.Pools;

public final class BigBubble extends Bubble {

	public BigBubble() {
		super(40);
		speedX = 4;

		mainSprite = new BigBubbleSprite(this,
				GameContext.resources.uiRegion("khepri_big"));
		spriteManager.addChild(mainSprite);
		bubbleImage.scaleBy(1.2f);
		bubbleImage.bringToFront();
		spriteManager.setTouchHandler(new BigBubbleUpdater(this));
		// Runs last because Bubble.reset uses mainSprite, which is only assigned above.
		reset();
	}

	@Override
	public final void reset() {
		super.reset();

		float theta = MathUtil.randomFloat(6.2831855f);

		speedX = FloatMath.cos(theta) * 10;
		speedY = FloatMath.sin(theta) * 10;
	}

	@Override
	public final void breakBubble() {
		Pools.bigBubblePool.recycle(this);
	}

}
