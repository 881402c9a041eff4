/*
 * Hides the chain animation when its frames finish, ending the effect shown by startChainBreak or
 * breakShield.
 */
package com.solbelor.newslash.core.bubble;

import com.solbelor.glengine3d.animation.AnimationListener;

final class ChainEndCallback extends AnimationListener {
	final Bubble bubble;

	ChainEndCallback(Bubble bubble) {
		super();
		this.bubble = bubble;
	}

	@Override
	public final void onFinished() {
		bubble.chainAnimation.setVisible(false);
	}
}
