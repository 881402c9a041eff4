package com.solbelor.newslash.core;

import com.solbelor.glengine3d.action.ActionPool;
import com.solbelor.glengine3d.core.event.handler.ClickHandler;

/**
 * Slides the title 480 to the left while the set menu slides in from the right; both use move id
 * 10.
 */
final class PlayListener extends ClickHandler
{
	final StartScreen owner;
	final int[] fadeIds = { 10 };
	final float[] leftPath = { 240.0F, 427.0F, -240.0F, 427.0F };
	final float[] rightPath = { 720.0F, 427.0F, 240.0F, 427.0F };

	PlayListener(StartScreen owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick()
	{
		// ignore taps while a slide is still running
		if ((this.owner.menu.getCurrentAction() == null)
				&& (this.owner.titleRoot.getCurrentAction() == null))
		{
			owner.menu.setVisible(true);
			ActionPool.getInstance().playMoves(this.owner.titleRoot, fadeIds,
					leftPath);
			ActionPool.getInstance().playMoves(this.owner.menu, fadeIds,
					rightPath);
			// The callback is set on titleRoot, so the title is hidden once it has slid off.
			owner.titleRoot.setActionCallback(new PlayCallback(this));
			GameContext.resources.clickSound.play();
		}
	}
}
