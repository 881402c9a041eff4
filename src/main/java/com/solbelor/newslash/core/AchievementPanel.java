/*
 * Builds a notice node from a background quad and a black label. On show, it adds the node to the
 * "2d" overlay, sets the label to the achievement title and plays a move sequence.
 * AchievementRefreshTask then removes the node when the moves complete.
 */
package com.solbelor.newslash.core;

import com.solbelor.glengine3d.action.ActionPool;
import com.solbelor.glengine3d.core.scene.OverlayScene;
import com.solbelor.glengine3d.core.scene.SceneManager;
import com.solbelor.glengine3d.scene.node.NodeFactory;
import com.solbelor.glengine3d.text.Label;
import com.solbelor.newslash.achievement.Achievement;

public final class AchievementPanel {
	NodeFactory scene = new NodeFactory();

	private Label titleText;

	public AchievementPanel() {

		scene.createQuad(GameContext.resources.uiRegion("achievement_notice"));

		titleText = new Label(GameContext.resources.font, 20);
		titleText.setColor(0, 0, 0, 1);
		scene.addChild(titleText);
		titleText.translate(-65, 0);
	}

	public final void show(Achievement achievement) {
		((OverlayScene) SceneManager.getInstance().getScene("2d")).addUiElement(scene);

		titleText.setText(achievement.title);

		// There are three frame counts but only eight floats, so the values read as four chained
		// x,y points: 663,700 to 297,700 in 20 frames, to 297,600 in 40 frames, then back to
		// 663,700 in 20 frames.
		ActionPool.getInstance().playMoves(scene,

				new int[] { 20, 40, 20 },

				new float[] { 663, 700, 297, 700, 297, 600, 663, 700 });

		scene.setActionCallback(new AchievementRefreshTask(this));
	}

}
