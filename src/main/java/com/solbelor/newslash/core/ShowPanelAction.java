/*
 * Click handler that makes the stage screen's scene visible and sends it to the back. It then
 * passes stages.switchTo the int given to the constructor and a HidePanelTask, which hides
 * pagesRoot, and plays the click sound.
 */
package com.solbelor.newslash.core;

import com.solbelor.glengine3d.core.event.handler.ClickHandler;
import com.solbelor.glengine3d.scene.node.NodeFactory;

final class ShowPanelAction extends ClickHandler {

	final StartScreen outer;

	private final int	delay;

	ShowPanelAction(StartScreen outer, int i) {
		this.outer = outer;
		delay = i;
		// One HidePanelTask is built per handler and reused on every click.
		hideTask = new HidePanelTask(this);
	}

	private Runnable hideTask;

	@Override
	public void onClick() {
		final NodeFactory scene = GameContext.stageScreen.scene;
		scene.setVisible(true);
		scene.sendToBack();

		GameContext.stageScreen.stages.switchTo(delay, hideTask);

		GameContext.resources.clickSound.play();
	}
}
