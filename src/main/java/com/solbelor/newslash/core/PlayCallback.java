/*
 * Runs when the title's slide-out completes and hides the titleRoot of the StartScreen that owns
 * the PlayListener.
 */
package com.solbelor.newslash.core;

import com.solbelor.glengine3d.core.action.ActionCallback;

final class PlayCallback extends ActionCallback
{
	final PlayListener owner;

	PlayCallback(PlayListener owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onComplete()
	{
		owner.owner.titleRoot.setVisible(false);
	}
}
