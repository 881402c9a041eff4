/*
 * Pauses the stage layer when the result screen's slide-in, started in EndScreen.show, completes.
 */
package com.solbelor.newslash.core;

import com.solbelor.glengine3d.core.action.ActionCallback;

final class ReplayCallback extends ActionCallback
{
	final EndScreen owner;

	ReplayCallback(EndScreen panel)
	{
		owner = panel;
	}

	@Override
	public final void onComplete()
	{
		GameContext.stageScreen.scene.pause();
	}
}
