/*
 * Advances the truth tool each frame. Once its upward speed falls below 5 while still on
 * frameStart, it is enabled and plays frameMid with a break sound. Below height 100 it plays
 * frameEnd, and below 0 it is hidden.
 */
package com.solbelor.newslash.tools;

import com.solbelor.glengine3d.core.event.NodeListener;
import com.solbelor.newslash.core.GameContext;

final class TruthUpdater implements NodeListener {
	final ToolSpawner owner;

	TruthUpdater(ToolSpawner owner) {
		this.owner = owner;
	}

	@Override
	public final void update() {
		if (this.owner.truthSprite.getVelocityY() < 5.0f
				&& this.owner.truthSprite.getTiming() == ToolSpawner.frameStart) {
			this.owner.truthSprite.setEnabled(true);
			this.owner.truthSprite.play(ToolSpawner.frameMid);
			GameContext.resources.breakSound.play();
		}
		if (this.owner.truthSprite.getTop() < 100.0f
				&& this.owner.truthSprite.getTiming() == ToolSpawner.frameMid) {
			this.owner.truthSprite.play(ToolSpawner.frameEnd);
		}
		if (this.owner.truthSprite.getTop() < 0.0f)
			this.owner.truthSprite.setVisible(false);
	}
}
