package com.solbelor.newslash.core;

import com.solbelor.glengine3d.core.event.touch.TouchGate;

/**
 * Gate on overlay touches. It always returns true, so touches pass whether or not the screen was
 * left.
 */
final class WaitListener extends TouchGate
{
	final EndScreen owner;

	WaitListener(EndScreen owner)
	{
		this.owner = owner;
	}

	@Override
	public final boolean isOpen()
	{
		// only leave the screen once no animation is running
		if (this.owner.scene.getCurrentAction() == null)
		{
			this.owner.scene.setVisible(false);
			GameContext.menuScreen.scene.setVisible(false);
			GameContext.gameScreen.pagesRoot.setVisible(true);
			GameContext.menuScreen.stats.hide();
			GameContext.resources.sprite1.play();
		}
		return true;
	}
}
