package com.solbelor.newslash.core;

import com.solbelor.glengine3d.action.ActionPool;
import com.solbelor.glengine3d.core.event.handler.BackHandler;
import com.solbelor.glengine3d.debug.Logger;

/**
 * BACK handler that slides menu in and pagesRoot out together over 10 steps. Both keep y at 427 and
 * shift x by 480: menu from -240 to 240, pagesRoot from 240 to 720.
 */
final class PagesBackHandler extends BackHandler {
	int[] steps = new int[] { 10 };
	float[] startPos = new float[] { -240, 427, 240, 427 };
	float[] endPos = new float[] { 240, 427, 240 * 3, 427 };
	final StartScreen owner;

	PagesBackHandler(StartScreen owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final boolean onBack() {
		// only start a new slide once both panels have stopped moving
		if (owner.pagesRoot.getCurrentAction() == null &&
				owner.menu.getCurrentAction() == null) {
			Logger.debug("down!");

			// Menu is shown before its move starts so it is visible for the whole slide.
			owner.menu.setVisible(true);

			ActionPool.getInstance().playMoves(owner.menu, steps, startPos);
			ActionPool.getInstance().playMoves(owner.pagesRoot, steps, endPos);
			// Hides pagesRoot once its own move finishes.
			owner.pagesRoot.setActionCallback(new IntroPanelEndCallback(this));
			GameContext.resources.sfxStart.play();
		}
		// Returns true whether or not a slide was started.
		return true;
	}
}
