/*
 * Bubble with z-order 30 that draws khepri_big at 0.8 scale, moves at speed 12 in a random
 * direction after each reset, and returns to hugeBubblePool when broken.
 */
package com.solbelor.newslash.core.bubble;

import android.util.FloatMath;

import com.solbelor.glengine3d.math.MathUtil;
import com.solbelor.newslash.core.GameContext;
import com.solbelor.newslash.pool.Pools;

public final class HugeBubble extends Bubble {

	public HugeBubble() {
		super(30);
		speedX = 4;

		mainSprite = new HugeBubbleSprite(this,
				GameContext.resources.uiRegion("khepri_big"));
		mainSprite.scaleBy(0.8f);
		spriteManager.addChild(mainSprite);
		bubbleImage.bringToFront();
		spriteManager.setTouchHandler(new HugeBubbleUpdater(this));
		// Runs after mainSprite is set because Bubble.reset uses it.
		reset();

	}

	@Override
	public final void reset() {
		super.reset();

		float theta = MathUtil.randomFloat(6.2831855f);

		speedX = FloatMath.cos(theta) * 12;
		speedY = FloatMath.sin(theta) * 12;
	}

	@Override
	public final void breakBubble() {
		Pools.hugeBubblePool.recycle(this);
	}

}
