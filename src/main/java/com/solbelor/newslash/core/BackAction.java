package com.solbelor.newslash.core;

import com.solbelor.glengine3d.core.event.handler.ClickHandler;

final class BackAction extends ClickHandler {

	final PausePanel outer;

	BackAction(PausePanel outer) {
		this.outer = outer;
	}

	/**
	 * Only when the panel is idle: hides the pause panel and the menuScreen scene, shows the
	 * gameScreen pages, and resets stats.
	 */
	@Override
	public void onClick() {
		if (outer.panel.getCurrentAction() == null) {
			outer.panel.setVisible(false);
			GameContext.menuScreen.scene.setVisible(false);
			GameContext.gameScreen.pagesRoot.setVisible(true);
			GameContext.menuScreen.stats.hide();

			GameContext.resources.sprite1.play();
		}
	}
}
