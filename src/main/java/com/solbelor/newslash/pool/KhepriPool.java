/*
 * Pools KhepriBubble objects, creating a single one up front and another whenever none is queued;
 * each object leaving obtain or obtainKhepri has been reset first.
 */
package com.solbelor.newslash.pool;

import com.solbelor.glengine3d.debug.Logger;
import com.solbelor.newslash.core.bubble.KhepriBubble;

public final class KhepriPool extends ObjectPool {
	public KhepriPool() {
		super(1);
	}

	@Override
	public final Object obtain() {
		return obtainKhepri();
	}

	public final KhepriBubble obtainKhepri() {
		final KhepriBubble k = (KhepriBubble) super.obtain();
		k.reset();
		return k;
	}

	@Override
	protected final void create() {
		final KhepriBubble k = new KhepriBubble();
		Logger.log("new Khepri!!!!!!!!!");
		stack.enqueue(k);
	}
}
