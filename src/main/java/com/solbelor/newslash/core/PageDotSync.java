/*
 * Moves the single pageDot marker onto the back quad at the new page index, so the index must lie
 * within pageDotBacks.
 */
package com.solbelor.newslash.core;

import com.solbelor.glengine3d.core.widget.PageListener;
import com.solbelor.glengine3d.scene.node.shape.Quad;

final class PageDotSync extends PageListener {
	final StartScreen owner;

	PageDotSync(StartScreen owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onPageChanged(int index) {
		Quad sprite = owner.pageDotBacks[index];
		owner.pageDot.setPosition(sprite.getX(), sprite.getY());
	}
}
