/*
 * Advances the eyes tool each frame. Once its upward speed falls below 5 while still on
 * frameStart, it is enabled and plays frameMid with a break sound. Below height 100 it plays
 * frameEnd, and below 0 it is hidden.
 */
package com.solbelor.newslash.tools;

import com.solbelor.glengine3d.core.event.NodeListener;
import com.solbelor.newslash.core.GameContext;

final class EyeUpdater implements NodeListener {
	final ToolSpawner owner;

	EyeUpdater(ToolSpawner owner) {
		this.owner = owner;
	}

	@Override
	public final void update() {
		if (this.owner.eyesSprite.getVelocityY() < 5.0f
				&& this.owner.eyesSprite.getTiming() == ToolSpawner.frameStart) {
			this.owner.eyesSprite.setEnabled(true);
			this.owner.eyesSprite.play(ToolSpawner.frameMid);
			GameContext.resources.breakSound.play();
		}
		if (this.owner.eyesSprite.getTop() < 100.0f
				&& this.owner.eyesSprite.getTiming() == ToolSpawner.frameMid) {
			this.owner.eyesSprite.play(ToolSpawner.frameEnd);
		}
		if (this.owner.eyesSprite.getTop() < 0.0f)
			this.owner.eyesSprite.setVisible(false);
	}
}
