package com.solbelor.newslash.core;

import com.solbelor.glengine3d.core.event.handler.ClickHandler;

/**
 * Replay: hides the result overlay and reopens the stage.
 */
final class ReplayButtonListener extends ClickHandler
{
	final EndScreen owner;

	ReplayButtonListener(EndScreen owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick()
	{
		owner.hide();
		GameContext.stageScreen.stages.show();
		GameContext.resources.clickSound.play();
	}
}
