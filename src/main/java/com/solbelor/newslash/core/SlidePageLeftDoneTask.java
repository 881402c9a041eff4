package com.solbelor.newslash.core;

import com.solbelor.glengine3d.engine.action.Task;

final class SlidePageLeftDoneTask extends Task {

	final SlidePageLeftAction outer;

	SlidePageLeftDoneTask(SlidePageLeftAction outer) {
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
