package com.solbelor.newslash.core;

import com.solbelor.glengine3d.core.event.handler.BackHandler;

/**
 * BACK on the result screen. It always returns true, so BACK is consumed whether or not the
 * screen was left.
 */
final class ResultBackHandler extends BackHandler
{
	final EndScreen owner;

	ResultBackHandler(EndScreen owner)
	{
		this.owner = owner;
	}

	@Override
	public final boolean onBack()
	{
		// only leave the screen once no animation is running
		if (this.owner.scene.getCurrentAction() == null)
		{
			this.owner.scene.setVisible(false);
			GameContext.stageScreen.scene.setVisible(false);
			GameContext.startScreen.pagesRoot.setVisible(true);
			GameContext.stageScreen.stages.hide();
			GameContext.resources.clickSound.play();
		}
		return true;
	}
}
