/*
 * Pools Outline objects, three made up front and one more each time the queue empties;
 * obtainPolygon clears every outline it hands out, recycled or newly created.
 */
package com.solbelor.newslash.pool;

import com.solbelor.glengine3d.debug.Logger;
import com.solbelor.newslash.geometry.Outline;

public final class PolygonPool extends ObjectPool {

	public PolygonPool() {
		super(3);
	}

	@Override
	public final Object obtain() {
		return obtainPolygon();
	}

	public final Outline obtainPolygon() {
		final Outline k = (Outline) super.obtain();
		k.clear();
		return k;
	}

	@Override
	protected final void create() {
		final Outline k = new Outline();
		Logger.log("new Polygon!!!!!!!!!");
		stack.enqueue(k);
	}
}
