package com.solbelor.newslash.core;

import com.solbelor.glengine3d.core.event.handler.ClickHandler;

/**
 * Replay: hides the result overlay and reopens the stage stats panel.
 */
final class BackButtonListener extends ClickHandler
{
	final EndScreen owner;

	BackButtonListener(EndScreen owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick()
	{
		owner.hide();
		GameContext.menuScreen.stats.show();
		GameContext.resources.sprite1.play();
	}
}
