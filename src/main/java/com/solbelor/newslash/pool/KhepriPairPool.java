/*
 * Pools KhepriBubbleThree objects, starting with two and creating one more whenever the queue is
 * empty; obtain forwards to obtainKhepriPair, so every object handed out is reset before return.
 */
package com.solbelor.newslash.pool;

import com.solbelor.glengine3d.debug.Logger;
import com.solbelor.newslash.core.bubble.KhepriBubbleThree;

public final class KhepriPairPool extends ObjectPool{

	public KhepriPairPool() {
		super(2);
	}

	@Override
	public final Object obtain() {
		return obtainKhepriPair();
	}

	public final KhepriBubbleThree obtainKhepriPair() {
		final KhepriBubbleThree k = (KhepriBubbleThree) super.obtain();
		k.reset();
		return k;
	}

	@Override
	protected final void create() {
		final KhepriBubbleThree k = new KhepriBubbleThree();
		Logger.log("new Khepri!!!!!!!!!");
		stack.enqueue(k);
	}
}
