package com.solbelor.newslash.core;

import com.solbelor.glengine3d.core.event.handler.ClickHandler;

/**
 * Leaves to the stage list at once: hides both overlays, shows pagesRoot and hides the stage.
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
		GameContext.stageScreen.scene.setVisible(false);
		GameContext.startScreen.pagesRoot.setVisible(true);
		GameContext.stageScreen.stages.hide();
		GameContext.resources.clickSound.play();
	}
}
