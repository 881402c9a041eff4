/*
 * Builds one khepri: a hidden group holding a rotated walking animation, an optional bubble and a
 * clue icon, which launch shows at the left edge moving right. A press is handled by
 * KhepriEndAction, which reads the package-private fields here and calls onFinish once the khepri
 * is finished.
 */
package com.solbelor.newslash.khepri;

import com.solbelor.glengine3d.scene.node.NodeFactory;
import com.solbelor.glengine3d.scene.node.shape.Quad;
import com.solbelor.glengine3d.scene.node.shape.Sequence;
import com.solbelor.glengine3d.animation.Frame;
import com.solbelor.glengine3d.animation.TextureAnimation;
import com.solbelor.newslash.core.GameContext;

public final class Khepri {
	/**
	 * Second animation, played by KhepriEndAction when the khepri is hit without a bubble.
	 */
	final Frame moveAnimAlt = new Frame(2);
	private final Frame moveAnim = new Frame(1);
	public final NodeFactory sprite;
	Quad bubbleSprite;
	Quad clueSprite;
	Sequence animator;
	Runnable onFinish;

	public Khepri(Runnable onFinish) {
		this.onFinish = onFinish;
		this.sprite = new NodeFactory();
		this.animator = sprite.createSequence(new TextureAnimation[] {

				new TextureAnimation(GameContext.resources.getRegions(
						"khepri_move_01", "khepri_move_02", "khepri_move_03"),
						moveAnim),

				new TextureAnimation(GameContext.resources
						.getRegions(new String[] { "khepri_move_04" }),
						moveAnimAlt) });

		animator.rotate(-90);
		animator.scaleBy(0.6f);
		this.bubbleSprite = sprite.createQuad(GameContext.resources
				.uiRegion("khepri_bubble"));
		this.clueSprite = sprite.createQuad(GameContext.resources
				.uiRegion("die_clue"));
		this.clueSprite.setVisible(false);
		// Width and height are swapped because the animator was rotated by -90 degrees.
		sprite.setSize(animator.getHeight(), animator.getWidth());
		sprite.setTouchHandler(new KhepriEndAction(this));
		sprite.setVisible(false);
	}

	public final void launch(float y, boolean hasBubble) {
		this.sprite.setVisible(true);
		if (hasBubble)
			this.bubbleSprite.setVisible(true);
		else {
			this.bubbleSprite.setVisible(false);
		}
		this.clueSprite.setVisible(false);
		this.animator.setVisible(true);
		this.sprite.setEnabled(true);
		// Restores full opacity, undoing the color curve that a previous finish played on this
		// reused sprite.
		this.sprite.setColor(1, 1, 1, 1);

		this.animator.play(moveAnim);
		this.sprite.setPosition(-100, y);
		this.sprite.setVelocity(10, 0);
	}
}
