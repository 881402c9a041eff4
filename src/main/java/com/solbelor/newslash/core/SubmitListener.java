package com.solbelor.newslash.core;

import com.solbelor.glengine3d.engine.input.touch.TouchCallback;

/**
 * A submit tap only opens the game box screen.
 */
final class SubmitListener extends TouchCallback
{
	final EndScreen owner;

	SubmitListener(EndScreen owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onGesture()
	{
		GameContext.showGameBox();
	}
}
