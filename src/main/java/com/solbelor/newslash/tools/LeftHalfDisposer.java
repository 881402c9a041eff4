/*
 * Hides the left half once its top edge falls below 0, after it has dropped away.
 */
package com.solbelor.newslash.tools;

import com.solbelor.glengine3d.core.event.NodeListener;

final class LeftHalfDisposer implements NodeListener {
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
