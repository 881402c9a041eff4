/*
 * Click handler for the more-games button: it opens the store through GameContext.openMarket, then
 * plays the click sound.
 */
package com.solbelor.newslash.core;

import com.solbelor.glengine3d.core.event.handler.ClickHandler;

final class MoreGamesAction extends ClickHandler {

	final StartScreen outer;

	MoreGamesAction(StartScreen outer) {
		this.outer = outer;
	}

	@Override
	public void onClick() {
		// MarketConfig.androidMarket decides which link openMarket opens.
		GameContext.openMarket();
		GameContext.resources.clickSound.play();
	}
}
