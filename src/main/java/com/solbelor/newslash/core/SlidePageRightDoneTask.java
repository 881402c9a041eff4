package com.solbelor.newslash.core;

import com.solbelor.glengine3d.engine.action.Task;

final class SlidePageRightDoneTask extends Task {

	final SlidePageRightAction outer;

	SlidePageRightDoneTask(SlidePageRightAction outer) {
		this.outer = outer;
	}

	/**
	 * Runs as menu's queued action, hiding menu after its slide.
	 */
	@Override
	public void update() {
		outer.outer.menu.setVisible(false);
	}

}
