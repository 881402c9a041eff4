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
	 * Same guard and moves as SlideInAction. stageRoot is made visible before it moves in from x
	 * -240, while menu moves to x 720.
	 */
	@Override
	public void onClick() {
		if (outer.stageRoot.getCurrentAction() == null && outer.menu.getCurrentAction() == null) {
			Logger.log("second down!");

			outer.stageRoot.setVisible(true);

			ActionPool.getInstance().playMoves(outer.stageRoot, frameCounts, leftFrom);
			ActionPool.getInstance().playMoves(outer.menu, frameCounts, rightFrom);
			outer.menu.setActionCallback(new SecondDownDoneTask(this));

			GameContext.resources.sprite1.play();
		}
	}

}
