/*
 * Builds the pause overlay. A UI layer holds two scroll quads and a child layer with the paper and
 * the resume and back buttons. show slides the panel in over 10 frames from y 1158 to 427, then
 * ScrollRestoreTask spreads the scrolls apart. ScrollUpdater clips the paper layer between the
 * scrolls on each update call. hide only makes the panel invisible.
 */
package com.solbelor.newslash.core;

import com.solbelor.glengine3d.action.ActionPool;
import com.solbelor.glengine3d.core.scene.OverlayScene;
import com.solbelor.glengine3d.core.widget.ScrollFactory;
import com.solbelor.glengine3d.scene.node.NodeFactory;
import com.solbelor.glengine3d.scene.node.shape.Quad;

public final class PausePanel {
	public final NodeFactory	panel;
	/**
	 * Only this child layer is scissored, so the scrolls, which sit directly on panel, are never
	 * clipped.
	 */
	final NodeFactory			layer;

	public PausePanel(OverlayScene overlay) {
		panel = overlay.createUiLayer();
		layer = panel.createChild();

		// Paper quad of 428 by 304; ScrollUpdater takes its top and bottom as the vertical clip
		// bounds.
		final Quad bg = layer.createQuad(GameContext.resources.pausePaper, 428, 304);
		leftScroll = panel.createQuad(GameContext.resources.uiRegion("pause_scroll"));
		rightScroll = panel.createQuad(GameContext.resources.uiRegion("pause_scroll"));

		panel.setListener(new ScrollUpdater(this, bg));
		panel.setVisible(false);
		panel.setBackListener(new PauseBackHandler(this));

		final Quad resume = ScrollFactory.create(GameContext.resources.uiRegion("pause_resume_up"),
				GameContext.resources.uiRegion("pause_resume_down"), new ResumeAction(this));

		final Quad end = ScrollFactory.create(GameContext.resources.uiRegion("end_back_up"),
				GameContext.resources.uiRegion("end_back_down"), new BackAction(this));

		layer.addChild(resume);
		layer.addChild(end);

		// Resume sits 55 right and back sits 80 left of the paper centre, both 60 down.
		resume.translate(55, -60);
		end.translate(-80, -60);
	}

	public void hide() {
		panel.setVisible(false);
	}

	public void show() {
		// A second show while the slide-in is running is ignored.
		if (panel.getCurrentAction() == null) {
			panel.setVisible(true);

			// The scrolls start close together, at 20 left and 30 right of the panel centre, so
			// the clip shows only a thin strip of paper until ScrollRestoreTask moves them apart.
			leftScroll.setPosition(panel.getCenterX() - 20, panel.getCenterY());
			rightScroll.setPosition(panel.getCenterX() + 30, panel.getCenterY());

			final ActionPool actionPool = ActionPool.getInstance();
			actionPool.playMoves(panel, new int[] { 10 }, new float[] { 240, 1158, 240, 427 });
			panel.setActionCallback(new ScrollRestoreTask(this));
		}

	}

	Quad leftScroll;
	Quad rightScroll;
}
