/*
 * Runs when the pause panel's slide-in ends. It moves each scroll over 10 frames from its current
 * centre to x 70 for the left scroll and x 430 for the right one, keeping y, which widens the area
 * ScrollUpdater leaves visible.
 */
package com.solbelor.newslash.core;

import com.solbelor.glengine3d.action.ActionPool;
import com.solbelor.glengine3d.core.action.ActionCallback;

final class ScrollRestoreTask extends ActionCallback {

	final PausePanel outer;

	ScrollRestoreTask(PausePanel outer) {
		this.outer = outer;
	}

	@Override
	public void onComplete() {
		final ActionPool actionPool = ActionPool.getInstance();
		actionPool.playMoves(outer.leftScroll, new int[] { 10 },
				new float[] { outer.leftScroll.getCenterX(), outer.leftScroll.getCenterY(), 70, outer.leftScroll.getCenterY() });

		actionPool.playMoves(outer.rightScroll, new int[] { 10 },
				new float[] { outer.rightScroll.getCenterX(), outer.rightScroll.getCenterY(), 430, outer.rightScroll.getCenterY() });
	}
}
