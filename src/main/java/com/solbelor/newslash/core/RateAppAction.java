package com.solbelor.newslash.core;

import com.solbelor.glengine3d.core.event.handler.ClickHandler;

final class RateAppAction extends ClickHandler {

	final StartScreen outer;

	RateAppAction(StartScreen outer) {
		this.outer = outer;
	}

	@Override
	public void onClick() {
		// StoreConfig.isAndroidMarket decides which link openMarket opens.
		GameContext.openMarket();
		GameContext.resources.sprite1.play();
	}
}
