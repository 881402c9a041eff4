package com.solbelor.newslash.core;

import com.solbelor.glengine3d.core.event.handler.ClickHandler;

/**
 * Leaves to the stage list at once: hides both overlays, shows pagesRoot and hides stats.
 */
final class MenuButtonListener extends ClickHandler
{
	final EndScreen owner;

	MenuButtonListener(EndScreen owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick()
	{
		owner.scene.setVisible(false);
		GameContext.menuScreen.scene.setVisible(false);
		GameContext.gameScreen.pagesRoot.setVisible(true);
		GameContext.menuScreen.stats.hide();
		GameContext.resources.sprite1.play();
	}
}
