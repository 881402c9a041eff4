/*
 * Hides the right half once its top edge falls below 0, after it has dropped away.
 */
package com.solbelor.newslash.tools;

import com.solbelor.glengine3d.core.event.NodeListener;

final class RightHalfDisposer implements NodeListener {
	final ToolSpawner owner;

	RightHalfDisposer(ToolSpawner owner) {
		this.owner = owner;
	}

	@Override
	public final void update() {
		if (this.owner.rightHalf.getTop() < 0)
			this.owner.rightHalf.setVisible(false);
	}
}
