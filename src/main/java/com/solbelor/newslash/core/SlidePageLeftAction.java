/*
 * When menu and pagesRoot are both idle, selects page group 0. It then slides menu from x 240 to
 * -240 and pagesRoot from 720 to 240, both at y 427 over 10 frames, and hides menu when its move
 * completes.
 */
package com.solbelor.newslash.core;

import com.solbelor.glengine3d.action.ActionPool;
import com.solbelor.glengine3d.core.event.handler.ClickHandler;

final class SlidePageLeftAction extends ClickHandler {

	final StartScreen outer;

	SlidePageLeftAction(StartScreen outer) {
		this.outer = outer;
	}

	final int[]		frameCounts	= new int[] { 10 };
	final float[]	leftTo		= new float[] { 240, 427, -240, 427 };
	final float[]	rightTo		= new float[] { 720, 427, 240, 427 };

	@Override
	public void onClick() {
		// While either node is still moving, the click is ignored.
		if (outer.menu.getCurrentAction() == null && outer.pagesRoot.getCurrentAction() == null) {
			StartScreen.showPageGroup(outer, 0);
			ActionPool.getInstance().playMoves(outer.menu, frameCounts, leftTo);
			ActionPool.getInstance().playMoves(outer.pagesRoot, frameCounts, rightTo);
			outer.menu.setActionCallback(new SlidePageLeftDoneTask(this));

			GameContext.resources.clickSound.play();
		}
	}

}
