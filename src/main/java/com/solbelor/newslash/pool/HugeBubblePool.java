/*
 * Pools HugeBubble objects, four made up front and one more whenever the queue is empty; obtain
 * forwards to obtainHugeBubble, which resets each bubble before returning it.
 */
package com.solbelor.newslash.pool;

import com.solbelor.glengine3d.debug.Logger;
import com.solbelor.newslash.core.bubble.HugeBubble;

public final class HugeBubblePool extends ObjectPool {
	public HugeBubblePool() {
		super(4);
	}

	@Override
	public final Object obtain() {
		return obtainHugeBubble();
	}

	public final HugeBubble obtainHugeBubble() {
		final HugeBubble k = (HugeBubble) super.obtain();
		k.reset();
		return k;
	}

	@Override
	protected final void create() {
		final HugeBubble k = new HugeBubble();
		Logger.log("new Khepri!!!!!!!!!");
		stack.enqueue(k);
	}
}
