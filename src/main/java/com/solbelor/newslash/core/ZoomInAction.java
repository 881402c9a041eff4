/*
 * Press handler that scales the given forward button to 1.5; ZoomOutAction sets it back to 1.0 on
 * release, so the pair gives pressed feedback.
 */
package com.solbelor.newslash.core;

import com.solbelor.glengine3d.core.event.handler.PressHandler;
import com.solbelor.glengine3d.scene.node.shape.Quad;

final class ZoomInAction extends PressHandler {
	final StartScreen outer;

	ZoomInAction(StartScreen outer, final Quad mGoForwardButton) {
		this.outer = outer;
		this.mGoForwardButton = mGoForwardButton;
	}

	private final Quad mGoForwardButton;

	@Override
	public void onPress() {
		mGoForwardButton.setScale(1.5f);
	}

}
