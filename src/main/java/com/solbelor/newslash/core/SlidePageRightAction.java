/*
 * Same moves and guard as SlidePageLeftAction, but selects page group 1. Menu slides from x 240 to
 * -240 while pagesRoot comes in from 720 to 240 over 10 frames, and menu is hidden when its move
 * ends.
 */
package com.solbelor.newslash.core;

import com.solbelor.glengine3d.action.ActionPool;
import com.solbelor.glengine3d.core.event.handler.ClickHandler;

final class SlidePageRightAction extends ClickHandler {

	final StartScreen outer;

	SlidePageRightAction(StartScreen outer) {
		this.outer = outer;
	}

	final int[]	frameCounts	= new int[] { 10 };
	final float[]	leftTo		= new float[] { 240, 427, -240, 427 };
	final float[]	rightTo		= new float[] { 720, 427, 240, 427 };

	@Override
	public void onClick() {
		// While either node is still moving, the click is ignored.
		if (outer.menu.getCurrentAction() == null && outer.pagesRoot.getCurrentAction() == null) {
			StartScreen.showPageGroup(outer, 1);
			ActionPool.getInstance().playMoves(outer.menu, frameCounts, leftTo);
			ActionPool.getInstance().playMoves(outer.pagesRoot, frameCounts, rightTo);
			outer.menu.setActionCallback(new SlidePageRightDoneTask(this));

			GameContext.resources.clickSound.play();
		}
	}

}
