/*
 * Pools MeshSprite objects, four made up front and one more whenever the queue empties; before
 * handing one out, obtainPolygonSprite invalidates it and resets its transform, for recycled and
 * new sprites alike.
 */
package com.solbelor.newslash.pool;

import com.solbelor.glengine3d.debug.Logger;
import com.solbelor.glengine3d.scene.node.shape.MeshSprite;

public final class PolygonSpritePool extends ObjectPool {

	public PolygonSpritePool() {
		super(4);
	}

	@Override
	public final Object obtain() {
		return obtainPolygonSprite();
	}

	public final MeshSprite obtainPolygonSprite() {
		final MeshSprite k = (MeshSprite) super.obtain();
		k.invalidate();
		k.resetTransform();
		return k;
	}

	@Override
	protected final void create() {
		final MeshSprite k = new MeshSprite();
		Logger.log("new PolygonSprite!!!!!!!!!");
		stack.enqueue(k);
	}
}
