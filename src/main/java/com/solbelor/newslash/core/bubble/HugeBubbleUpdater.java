package com.solbelor.newslash.core.bubble;

import com.solbelor.glengine3d.engine.event.UpdateHandler;

final class HugeBubbleUpdater implements UpdateHandler {
	final HugeBubble owner;

	HugeBubbleUpdater(HugeBubble owner) {
		super();
		this.owner = owner;
	}

	/**
	 * No state machine here; each update only moves the bubble.
	 */
	@Override
	public final void update() {
		owner.move();

	}
}
