/*
 * On click, hides the current stage, switches to index currentIndex + 1 with the shared HideTask,
 * and plays the click sound.
 */
package com.solbelor.newslash.core;

import com.solbelor.glengine3d.core.event.handler.ClickHandler;
import com.solbelor.newslash.game.InstructionScene;

final class NextButtonListener extends ClickHandler
{
	final EndScreen owner;

	/**
	 * One HideTask per listener, reused on every click.
	 */
	private Runnable hideTask = new HideTask(this);

	NextButtonListener(EndScreen owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick()
	{
		InstructionScene stages = GameContext.stageScreen.stages;
		Runnable task = hideTask;
		stages.hide();
		stages.switchTo(stages.currentIndex + 1, task);
		GameContext.resources.clickSound.play();
	}
}
