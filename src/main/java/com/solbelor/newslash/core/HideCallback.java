/*
 * Hides the owning EndScreen's layer when the exit slide started by hide() completes.
 */
package com.solbelor.newslash.core;

import com.solbelor.glengine3d.core.action.ActionCallback;

final class HideCallback extends ActionCallback
{
	final EndScreen owner;

	HideCallback(EndScreen panel)
	{
		owner = panel;
	}

	@Override
	public final void onComplete()
	{
		owner.scene.setVisible(false);
	}
}
