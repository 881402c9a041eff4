package com.solbelor.newslash.core;

import com.solbelor.glengine3d.engine.input.touch.TouchCallback;

/**
 * Replay: hides the result overlay and reopens the stage stats panel.
 */
final class BackButtonListener extends TouchCallback
{
	final EndScreen owner;

	BackButtonListener(EndScreen owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onGesture()
	{
		owner.hide();
		GameContext.menuScreen.stats.show();
		GameContext.resources.clickSound.play();
	}
}
