package com.solbelor.newslash.core;

import com.solbelor.glengine3d.action.ActionPool;
import com.solbelor.glengine3d.core.event.handler.BackHandler;

final class MenuBackHandler extends BackHandler {

	final StartScreen outer;

	MenuBackHandler(StartScreen outer) {
		this.outer = outer;
	}

	/**
	 * Each move is one 10-frame step from x,y to x,y. titleRoot goes from x -240 to 240, and menu
	 * from 240 to 720.
	 */
	int[]	frameCounts	= new int[] { 10 };
	float[]	leftFrom	= new float[] { -240, 427, 240, 427 };
	float[]	rightFrom	= new float[] { 240, 427, 720, 427 };

	/**
	 * BACK is ignored while either node is still moving. It returns true either way.
	 */
	@Override
	public boolean onBack() {
		if (outer.titleRoot.getCurrentAction() == null && outer.menu.getCurrentAction() == null) {
			outer.titleRoot.setVisible(true);

			ActionPool.getInstance().playMoves(outer.titleRoot, frameCounts, leftFrom);
			ActionPool.getInstance().playMoves(outer.menu, frameCounts, rightFrom);
			outer.menu.setActionCallback(new SlideInDoneTask(this));

			GameContext.resources.clickSound.play();
		}

		return true;
	}

}
