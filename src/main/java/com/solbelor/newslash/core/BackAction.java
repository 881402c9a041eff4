package com.solbelor.newslash.core;

import com.solbelor.glengine3d.core.event.handler.ClickHandler;

final class BackAction extends ClickHandler {

	final PausePanel outer;

	BackAction(PausePanel outer) {
		this.outer = outer;
	}

	/**
	 * Only when the panel is idle: hides the pause panel and the stageScreen scene, shows the
	 * startScreen pages, and hides the stage.
	 */
	@Override
	public void onClick() {
		if (outer.panel.getCurrentAction() == null) {
			outer.panel.setVisible(false);
			GameContext.stageScreen.scene.setVisible(false);
			GameContext.startScreen.pagesRoot.setVisible(true);
			GameContext.stageScreen.stages.hide();

			GameContext.resources.clickSound.play();
		}
	}
}
