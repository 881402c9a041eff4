package com.solbelor.newslash.core;

import com.solbelor.glengine3d.action.ActionPool;
import com.solbelor.glengine3d.core.event.handler.ClickHandler;

/**
 * Runs the same menu and pagesRoot slide as PagesBackHandler, but as a touch command: menu x goes
 * -240 to 240, pagesRoot x goes 240 to 720.
 */
final class OutroPanelTask extends ClickHandler {
	int[] steps = new int[] { 10 };
	float[] startPos = new float[] { -240, 427, 240, 427 };
	float[] endPos = new float[] { 240, 427, 240 * 3, 427 };
	final StartScreen owner;

	OutroPanelTask(StartScreen owner) {
		super();;
		this.owner = owner;
	}

	@Override
	public final void onClick() {
		// only start a new slide once both panels have stopped moving
		if (owner.pagesRoot.getCurrentAction() == null &&
				owner.menu.getCurrentAction() == null) {
			ActionPool.getInstance().playMoves(owner.menu, steps, startPos);
			ActionPool.getInstance().playMoves(owner.pagesRoot, steps, endPos);
			// Menu is shown after both moves are queued.
			owner.menu.setVisible(true);
			owner.pagesRoot.setActionCallback(new OutroPanelEndCallback(this));
			GameContext.resources.sfxStart.play();
		}
	}
}
