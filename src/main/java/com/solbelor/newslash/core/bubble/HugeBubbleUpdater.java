/*
 * Per-update listener that advances its HugeBubble by one move and holds no state of its own.
 */
package com.solbelor.newslash.core.bubble;

import com.solbelor.glengine3d.core.event.NodeListener;

final class HugeBubbleUpdater implements NodeListener {
	final HugeBubble owner;

	HugeBubbleUpdater(HugeBubble owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void update() {
		owner.move();

	}
}
