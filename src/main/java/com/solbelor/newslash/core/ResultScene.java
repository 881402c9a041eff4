package com.solbelor.newslash.core;

import com.solbelor.glengine3d.scene.node.NodeFactory;
import com.solbelor.glengine3d.core.scene.OverlayScene;
import com.solbelor.newslash.game.InstructionScene;

/**
 * Holds the stats panel on its own UI layer, hidden until something shows it.
 */
public final class ResultScene
{
	public final NodeFactory scene;
	public InstructionScene stats;

	public ResultScene(OverlayScene overlay)
	{
		scene = overlay.createUiLayer();
		this.scene.setVisible(false);
		stats = new InstructionScene(this.scene);
	}
}
