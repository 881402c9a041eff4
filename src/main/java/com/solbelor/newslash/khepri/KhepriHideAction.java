/*
 * Runs when the end curve completes, hiding the khepri and its clue so the stage can launch that
 * slot again.
 */
package com.solbelor.newslash.khepri;

import com.solbelor.glengine3d.core.action.ActionCallback;

final class KhepriHideAction extends ActionCallback {
	final KhepriEndAction bubble;

	KhepriHideAction(KhepriEndAction bubble) {
		this.bubble = bubble;
	}

	@Override
	public final void onComplete() {
		this.bubble.khepri.sprite.setVisible(false);
		this.bubble.khepri.clueSprite.setVisible(false);
	}
}
