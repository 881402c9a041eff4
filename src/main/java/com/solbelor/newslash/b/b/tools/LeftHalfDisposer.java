package com.solbelor.newslash.b.b.tools;

import com.solbelor.glengine3d.engine.event.FrameUpdater;

/**
 * Hides the left half once its top drops below 0, off the bottom.
 */
final class LeftHalfDisposer implements FrameUpdater {
	final ToolSpawner owner;

	LeftHalfDisposer(ToolSpawner owner) {
		this.owner = owner;
	}

	@Override
	public final void update() {
		if (this.owner.leftHalf.getTop() < 0)
			this.owner.leftHalf.setVisible(false);
	}
}
