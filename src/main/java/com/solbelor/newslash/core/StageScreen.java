package com.solbelor.newslash.core;

import com.solbelor.glengine3d.scene.node.NodeFactory;
import com.solbelor.glengine3d.core.scene.OverlayScene;
import com.solbelor.newslash.game.InstructionScene;

/**
 * Holds the stages on their own UI layer, hidden until a stage is played.
 */
public final class StageScreen
{
	public final NodeFactory scene;
	public InstructionScene stages;

	public StageScreen(OverlayScene overlay)
	{
		scene = overlay.createUiLayer();
		this.scene.setVisible(false);
		stages = new InstructionScene(this.scene);
	}
}
