/*
 * Advances the luts tool each frame. Once its upward speed falls below 5 while still on
 * frameStart, it is enabled and plays frameMid with a break sound. Below height 100 it plays
 * frameEnd, and below 0 it is hidden.
 */
package com.solbelor.newslash.tools;

import com.solbelor.glengine3d.core.event.NodeListener;
import com.solbelor.newslash.core.GameContext;

final class LutsUpdater implements NodeListener {
	final ToolSpawner owner;

	LutsUpdater(ToolSpawner owner) {
		this.owner = owner;
	}

	@Override
	public final void update() {
		if (this.owner.lutsSprite.getVelocityY() < 5.0f
				&& this.owner.lutsSprite.getTiming() == ToolSpawner.frameStart) {
			this.owner.lutsSprite.setEnabled(true);
			this.owner.lutsSprite.play(ToolSpawner.frameMid);
			GameContext.resources.breakSound.play();
		}
		if (this.owner.lutsSprite.getTop() < 100.0f
				&& this.owner.lutsSprite.getTiming() == ToolSpawner.frameMid) {
			this.owner.lutsSprite.play(ToolSpawner.frameEnd);
		}
		if (this.owner.lutsSprite.getTop() < 0.0f)
			this.owner.lutsSprite.setVisible(false);
	}
}
