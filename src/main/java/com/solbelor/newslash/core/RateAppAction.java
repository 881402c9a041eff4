package com.solbelor.newslash.core;

import com.solbelor.glengine3d.engine.input.touch.TouchAction;

final class RateAppAction extends TouchAction {

	final StartScreen outer;

	RateAppAction(StartScreen outer) {
		this.outer = outer;
	}

	@Override
	public void update() {
		// StoreConfig.isAndroidMarket decides which link openMarket opens.
		GameContext.openMarket();
		GameContext.resources.sprite1.play();
	}
}
