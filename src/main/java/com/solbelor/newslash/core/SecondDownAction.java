package com.solbelor.newslash.core;

import com.solbelor.glengine3d.action.ActionPool;
import com.solbelor.glengine3d.debug.Logger;
import com.solbelor.glengine3d.core.event.handler.ClickHandler;

final class SecondDownAction extends ClickHandler {

	final StartScreen outer;

	SecondDownAction(StartScreen outer) {
		this.outer = outer;
	}

	int[]	frameCounts	= new int[] { 10 };
	float[]	leftFrom	= new float[] { -240, 427, 240, 427 };
	float[]	rightFrom	= new float[] { 240, 427, 720, 427 };

	/**
	 * Same guard and moves as MenuBackHandler. titleRoot is made visible before it moves in from x
	 * -240, while menu moves to x 720.
	 */
	@Override
	public void onClick() {
		if (outer.titleRoot.getCurrentAction() == null && outer.menu.getCurrentAction() == null) {
			Logger.log("second down!");

			outer.titleRoot.setVisible(true);

			ActionPool.getInstance().playMoves(outer.titleRoot, frameCounts, leftFrom);
			ActionPool.getInstance().playMoves(outer.menu, frameCounts, rightFrom);
			outer.menu.setActionCallback(new SecondDownDoneTask(this));

			GameContext.resources.clickSound.play();
		}
	}

}
