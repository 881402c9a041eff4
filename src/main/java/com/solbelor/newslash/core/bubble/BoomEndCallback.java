/*
 * When the explosion frames started by pop finish, removes the bubble from the steel mode board's
 * objects.
 */
package com.solbelor.newslash.core.bubble;

import com.solbelor.glengine3d.animation.AnimationListener;
import com.solbelor.newslash.core.GameContext;

final class BoomEndCallback extends AnimationListener {
	final Bubble bubble;

	BoomEndCallback(Bubble bubble) {
		super();
		this.bubble = bubble;
	}

	@Override
	public final void onFinished() {
		GameContext.stageScreen.stages.steelMode.objects.removeBubble(bubble);
	}
}
