/*
 * Pools BigBubble objects for reuse, creating four when constructed and one more whenever it runs
 * empty; every bubble handed out is reset first, recycled or new.
 */
package com.solbelor.newslash.pool;

import com.solbelor.glengine3d.debug.Logger;
import com.solbelor.newslash.core.bubble.BigBubble;

public final class BigBubblePool extends ObjectPool{
	public BigBubblePool() {
		super(4);
	}

	@Override
	public final Object obtain() {
		return obtainBigBubble();
	}

	public final BigBubble obtainBigBubble() {
		final BigBubble k = (BigBubble) super.obtain();
		k.reset();
		return k;
	}

	@Override
	protected final void create() {
		final BigBubble k = new BigBubble();
		Logger.log("new Khepri!!!!!!!!!");
		stack.enqueue(k);
	}
}
