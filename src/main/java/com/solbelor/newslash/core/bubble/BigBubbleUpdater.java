package com.solbelor.newslash.core.bubble;

import com.solbelor.glengine3d.engine.event.UpdateHandler;

final class BigBubbleUpdater implements UpdateHandler {
	final BigBubble owner;

	BigBubbleUpdater(BigBubble owner) {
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
