/*
 * Release handler that restores the given forward button's scale to 1.0, undoing the 1.5 that
 * ZoomInAction sets on press.
 */
package com.solbelor.newslash.core;

import com.solbelor.glengine3d.core.event.handler.ReleaseHandler;
import com.solbelor.glengine3d.scene.node.shape.Quad;

final class ZoomOutAction extends ReleaseHandler {

	final StartScreen outer;

	ZoomOutAction(StartScreen outer, final Quad mGoForwardButton) {
		this.outer = outer;
		this.mGoForwardButton = mGoForwardButton;
	}
	
	private final Quad mGoForwardButton;


	@Override
	public void onRelease() {
		mGoForwardButton.setScale(1.0f);
	}

}
