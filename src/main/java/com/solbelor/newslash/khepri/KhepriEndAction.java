/*
 * Handles a press on a khepri. The first press pops its bubble if one is shown. Otherwise the
 * khepri stops, plays its second animation and a color curve from opaque to transparent, shows its
 * clue and reports the hit, and KhepriHideAction then hides it.
 */
package com.solbelor.newslash.khepri;

import com.solbelor.glengine3d.core.action.ActionCallback;
import com.solbelor.glengine3d.action.ActionPool;
import com.solbelor.glengine3d.core.event.handler.PressHandler;
import com.solbelor.newslash.core.GameContext;

final class KhepriEndAction extends PressHandler {
	private int[] frameDelays = { 10 };
	private float[][] colorTable = {
			{ 1, 1, 1, 1 }, { 1, 1, 1, 0 }
	};
	private ActionCallback hideAction = new KhepriHideAction(this);
	final Khepri khepri;

	KhepriEndAction(Khepri khepri) {
		this.khepri = khepri;
	}

	@Override
	public final void onPress() {
		// A bubble absorbs the first hit
		if (this.khepri.bubbleSprite.isVisible()) {
			this.khepri.bubbleSprite.setVisible(false);
		} else {
			this.khepri.animator.play(khepri.moveAnimAlt);

			this.khepri.sprite.setVelocity(0, 0);
			this.khepri.sprite.setEnabled(false);
			ActionPool.getInstance().playCurve(khepri.sprite, this.frameDelays, this.colorTable);
			this.khepri.sprite.setActionCallback(hideAction);
			this.khepri.clueSprite.setVisible(true);
			// Runs the stage's HitCounter, so each finished khepri adds one hit.
			this.khepri.onFinish.run();
		}
		GameContext.resources.khepriSound.play();
	}
}
