/*
 * Hides the pop animation when its frames finish, so the frozen look from freeze plays only once.
 */
package com.solbelor.newslash.core.bubble;

import com.solbelor.glengine3d.animation.AnimationListener;

final class PopEndCallback extends AnimationListener {
	final Bubble bubble;

	PopEndCallback(Bubble bubble) {
		super();
		this.bubble = bubble;
	}

	@Override
	public final void onFinished() {
		bubble.popAnimation.setVisible(false);
	}

}
