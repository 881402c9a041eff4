/*
 * Listener on the pause panel that recomputes the paper layer's scissor from the scrolls' current
 * edges on each update call, so the clip follows the scrolls while they move.
 */
package com.solbelor.newslash.core;

import com.solbelor.glengine3d.core.event.NodeListener;
import com.solbelor.glengine3d.scene.node.shape.Quad;

final class ScrollUpdater implements NodeListener {

	final PausePanel outer;

	ScrollUpdater(PausePanel outer, Quad inner) {
		this.outer = outer;
		this.inner = inner;
	}

	private final Quad	inner;

	@Override
	public void update() {
		// Clip the paper layer to the area between the two scrolls.
		outer.layer.setScissor((int) (outer.leftScroll.getLeft() + 10),
				(int) (inner.getBottom()),
				(int) (outer.rightScroll.getRight() - 35),
				(int) (inner.getTop()));
	}
}
