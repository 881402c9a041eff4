/*
 * Owns three tool sprites (eyes, truth, luts) that rise from the bottom and fall back, plus one
 * pair of half quads shared by all three split actions. From level index 5 on, spawn plays a
 * sound, picks one tool at random and launches it if hidden. The tool's updater then moves it
 * through frameStart, frameMid and frameEnd. Its split action hides it and sends the halves
 * flying. Because only one pair of halves exists, a later split repositions and reskins the same
 * two quads.
 */
package com.solbelor.newslash.tools;

import com.solbelor.glengine3d.scene.node.NodeFactory;
import com.solbelor.glengine3d.scene.node.shape.Quad;
import com.solbelor.glengine3d.scene.node.shape.Sequence;
import com.solbelor.glengine3d.animation.Frame;
import com.solbelor.glengine3d.animation.TextureAnimation;
import com.solbelor.glengine3d.math.MathUtil;
import com.solbelor.newslash.core.GameContext;

public final class ToolSpawner {
	/**
	 * The three frames are shared by all tools; updaters compare getTiming() against them by
	 * reference to know the current phase.
	 */
	static final Frame frameStart = new Frame(1);
	static final Frame frameMid = new Frame(2, 3);
	static final Frame frameEnd = new Frame(3, 3);

	Quad leftHalf = new Quad();
	Quad rightHalf = new Quad();

	Sequence eyesSprite;
	Sequence truthSprite;
	Sequence lutsSprite;

	public ToolSpawner(NodeFactory parent) {
		parent.addChild(this.leftHalf);
		parent.addChild(this.rightHalf);

		this.leftHalf.setVisible(false);
		this.rightHalf.setVisible(false);
		this.leftHalf.setTouchHandler(new LeftHalfDisposer(this));
		this.rightHalf.setTouchHandler(new RightHalfDisposer(this));

		// Each tool has a single first-frame image, three regions for frameMid, and the same
		// regions reversed for frameEnd.
		this.eyesSprite = parent
				.createSequence(new TextureAnimation[] { new TextureAnimation(
						GameContext.resources.getRegions(new String[] { "tools_first_frame" }),
						frameStart), new TextureAnimation(GameContext.resources
						.getRegions(
								new String[] { "tools_eye_01", "tools_eye_02", "tools_eye_03" }),
						frameMid), new TextureAnimation(GameContext.resources.getRegions(
						new String[] { "tools_eye_03", "tools_eye_02", "tools_eye_01" }),
						frameEnd) });
		this.eyesSprite.setVisible(false);
		this.eyesSprite.setEnabled(false);
		this.eyesSprite.setSize(103, 109);
		this.eyesSprite.setTouchHandler(new EyeUpdater(this));
		this.eyesSprite.setTouchHandler(new EyeSplitAction(this));

		this.truthSprite = parent
				.createSequence(new TextureAnimation[] { new TextureAnimation(
						GameContext.resources.getRegions(new String[] { "tools_first_frame" }),
						frameStart), new TextureAnimation(GameContext.resources
						.getRegions(
								new String[] { "tools_truth_01", "tools_truth_02",
										"tools_truth_03" }), frameMid),
						new TextureAnimation(GameContext.resources.getRegions(new String[] {
								"tools_truth_03", "tools_truth_02", "tools_truth_01" }),
								frameEnd) });
		this.truthSprite.setVisible(false);
		this.truthSprite.setEnabled(false);
		this.truthSprite.setSize(103, 109);
		this.truthSprite.setTouchHandler(new TruthUpdater(this));
		this.truthSprite.setTouchHandler(new TruthSplitAction(this));

		this.lutsSprite = parent
				.createSequence(new TextureAnimation[] { new TextureAnimation(
						GameContext.resources.getRegions(new String[] { "tools_first_frame" }),
						frameStart), new TextureAnimation(GameContext.resources
						.getRegions(
								new String[] { "tools_luts_01", "tools_luts_02", "tools_luts_03" }),
						frameMid), new TextureAnimation(GameContext.resources.getRegions(
						new String[] { "tools_luts_03", "tools_luts_02", "tools_luts_01" }),
						frameEnd) });
		this.lutsSprite.setVisible(false);
		this.lutsSprite.setEnabled(false);
		this.lutsSprite.setSize(103, 109);
		this.lutsSprite.setTouchHandler(new LutsUpdater(this));
		this.lutsSprite.setTouchHandler(new LotusSplitAction(this));
	}

	public final void spawn() {
		// Tools appear only from level index 5 onward; lower indexes get neither sound nor spawn.
		if (GameContext.stageScreen.stages.currentIndex >= 5) {
			GameContext.resources.spawnSound.play();
			// Cases 1 to 3 each pick one tool; drawing a tool that is already visible launches
			// nothing, though the spawn sound has already played.
			int dice = MathUtil.randomInt(1, 4);
			switch (dice) {
			case 1:
				if (!this.eyesSprite.isVisible()) {
					// Kept disabled while rising; EyeUpdater enables it once frameMid starts.
					this.eyesSprite.setEnabled(false);
					this.eyesSprite.setVisible(true);
					// Starts at x 240, y 0 moving up at 20 with gravity -0.5; the updater reacts
					// once the upward speed drops below 5.
					this.eyesSprite.setPosition(240, 0);
					this.eyesSprite.setVelocity(0.0f, 20.0f);
					this.eyesSprite.setGravity(-0.5f);
					// Resetting to frameStart lets the updater's first phase check match again on
					// this reused sprite.
					this.eyesSprite.play(frameStart);
				}
				break;
			case 2:
				if (!this.truthSprite.isVisible()) {
					this.truthSprite.setEnabled(false);
					this.truthSprite.setVisible(true);
					this.truthSprite.setPosition(240, 0);
					this.truthSprite.setVelocity(0.0f, 20.0f);
					this.truthSprite.setGravity(-0.5f);
					this.truthSprite.play(frameStart);
				}
				break;
			case 3:
				if (!this.lutsSprite.isVisible()) {
					this.lutsSprite.setEnabled(false);
					this.lutsSprite.setVisible(true);
					this.lutsSprite.setPosition(240, 0);
					this.lutsSprite.setVelocity(0.0f, 20.0f);
					this.lutsSprite.setGravity(-0.5f);
					this.lutsSprite.play(frameStart);
				}
				break;
			}
		}
	}
}
