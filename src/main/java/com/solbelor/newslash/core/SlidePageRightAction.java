package com.solbelor.newslash.core;

import com.solbelor.glengine3d.action.ActionPool;
import com.solbelor.glengine3d.engine.input.touch.TouchAction;

final class SlidePageRightAction extends TouchAction {

	final StartScreen outer;

	SlidePageRightAction(StartScreen outer) {
		this.outer = outer;
	}

	final int[]	frameCounts	= new int[] { 10 };
	final float[]	leftTo		= new float[] { 240, 427, -240, 427 };
	final float[]	rightTo		= new float[] { 720, 427, 240, 427 };

	/**
	 * Same guard and 10-frame slide as SlidePageLeftAction. Only the page index differs: it is 1
	 * here.
	 */
	@Override
	public void update() {
		if (outer.menu.getCurrentAction() == null && outer.pagesRoot.getCurrentAction() == null) {
			outer.updatePageIndex(1);
			ActionPool.getInstance().playMoves(outer.menu, frameCounts, leftTo);
			ActionPool.getInstance().playMoves(outer.pagesRoot, frameCounts, rightTo);
			outer.menu.setAction(new SlidePageRightDoneTask(this));

			GameContext.resources.sprite1.play();
		}
	}

}
