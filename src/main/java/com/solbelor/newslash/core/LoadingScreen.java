/*
 * Shows a loading bar on the overlay scene registered as "2d". draw attaches the node group, moves
 * it to (240, 127) and sets the bar's horizontal UV extent to progress / maxProgress. Each advance
 * call adds one step and applies the same fraction, and dispose detaches the group. With
 * maxProgress 25, ten advance calls show 10/25 = 0.4 of the bar.
 */
package com.solbelor.newslash.core;

import com.solbelor.glengine3d.debug.Logger;
import com.solbelor.glengine3d.scene.node.NodeFactory;
import com.solbelor.glengine3d.scene.node.shape.Quad;
import com.solbelor.glengine3d.core.scene.OverlayScene;
import com.solbelor.glengine3d.core.scene.SceneManager;

public final class LoadingScreen
{
	private NodeFactory scene = new NodeFactory();
	private Quad loadingText = scene.createQuad(GameContext.resources
			.loadingRegion("loading_2"));
	private Quad progressBar = scene.createQuad(GameContext.resources
			.loadingRegion("loading_1"));
	private int progress;
	private int maxProgress;

	public LoadingScreen()
	{
		progressBar.bringToFront();
		progressBar.translate(0, 5);
		progress = 0;
		maxProgress = 25;
	}

	public final void draw()
	{
		((OverlayScene) SceneManager.getInstance().getScene("2d"))
				.addUiElement(scene);
		scene.translate(240, 127);
		// Multiplying by 1.0F first forces float division; integer division would turn 10/25 into
		// 0.
		progressBar.setUv(0.0F, 0.0F, 1.0F * progress / maxProgress, 1.0F);
	}

	public final void advance()
	{
		progress += 1;
		progressBar.setUv(0.0F, 0.0F, 1.0F * progress / maxProgress, 1.0F);
		Logger.log("proceed");
	}

	public final void dispose()
	{
		scene.removeFromParent();
	}
}
