/*
 * Shared state and per-update motion for every bubble kind. Each bubble owns a NodeFactory with
 * its shell, shield, three break animations and the subclass's main sprite, plus a Vector3 body
 * that subclass sprites move in step. Updaters call move each update to run the shield and boost
 * timers, apply shrinking and step past the board edge. freeze, pop and breakShield switch which
 * sprites show, and each animation's listener ends its own effect.
 */
package com.solbelor.newslash.core.bubble;

import android.util.FloatMath;

import com.solbelor.glengine3d.scene.node.NodeFactory;
import com.solbelor.glengine3d.scene.node.shape.Quad;
import com.solbelor.glengine3d.scene.node.shape.Sequence;
import com.solbelor.glengine3d.animation.Frame;
import com.solbelor.glengine3d.animation.TextureAnimation;
import com.solbelor.glengine3d.core.timing.FrameTimer;
import com.solbelor.newslash.core.GameContext;
import com.solbelor.newslash.geometry.SliceMath;
import com.solbelor.newslash.geometry.Vector3;

public abstract class Bubble {

	protected Quad mainSprite; // main image
	protected Sequence popAnimation;
	Sequence chainAnimation;

	/**
	 * Position mirror of the sprites, with z taken from the constructor's zOrder.
	 */
	protected Vector3 body;

	public NodeFactory spriteManager = new NodeFactory();

	protected float speedX, speedY;

	protected Quad shieldSprite;

	protected boolean boosted;

	protected boolean frozen;

	/**
	 * Both timers add the FrameTimer delta on each move and expire once past 5000.
	 */
	private int shieldTime;
	private int boostTime;

	private boolean shrinking = false;
	/**
	 * Counts edge hits across frames; only reaching 5 clears it, so neither a free move nor reset
	 * does.
	 */
	private int bounceCount = 0;

	private Sequence boomAnimation;

	/**
	 * Leaves mainSprite unset, so a subclass must assign it before calling reset. Pop and chain
	 * use the same four frames with separate listeners, so each hides only itself.
	 */
	public Bubble(int zOrder) {
		body = new Vector3(0, 0, zOrder);

		bubbleImage = spriteManager.createQuad(GameContext.resources.uiRegion("khepri_bubble"));

		shieldSprite = spriteManager.createQuad(
				GameContext.resources.uiRegion("bubble_protect"));
		shieldSprite.setVisible(false);

		Frame popFrame = new Frame(1);
		TextureAnimation popAnim =
				new TextureAnimation(
						GameContext.resources.getRegions("bubble_break_0",
								"bubble_break_1", "bubble_break_2", "bubble_break_3"), popFrame);
		popAnim.setListener(new PopEndCallback(this));
		popAnimation = new Sequence(new TextureAnimation[] { popAnim });
		spriteManager.addChild(popAnimation);

		Frame chainFrame = new Frame(1);
		TextureAnimation chainAnim =
				new TextureAnimation(
						GameContext.resources.getRegions("bubble_break_0",
								"bubble_break_1", "bubble_break_2", "bubble_break_3"), chainFrame);
		chainAnim.setListener(new ChainEndCallback(this));
		chainAnimation = new Sequence(new TextureAnimation[] { chainAnim });
		spriteManager.addChild(chainAnimation);

		TextureAnimation boomAnim =
				new TextureAnimation(
						GameContext.resources.getRegions("boooom_0", "boooom_1", "boooom_2",
								"boooom_3", "boooom_4", "boooom_5"), new Frame(1));
		boomAnim.setListener(new BoomEndCallback(this));
		boomAnimation = new Sequence(new TextureAnimation[] { boomAnim });
		spriteManager.addChild(boomAnimation);

	}

	public final void startShrinking() {
		shrinking = true;
	}

	/**
	 * Carries shield and boost over to a spawned bubble. The shield is copied only when visible,
	 * and speed is not halved here, so callers halve it themselves for boosted copies.
	 */
	protected final void copyFrom(Bubble other) {
		if (other.shieldSprite.isVisible()) {
			shieldSprite.setVisible(true);
			shieldTime = other.shieldTime;
		}
		boosted = other.boosted;
		boostTime = other.boostTime;
	}

	public final void setSpeed(float x, float y) {
		speedX = x;
		speedY = y;
	}

	/**
	 * Leaves speed, shieldTime and bounceCount alone; subclasses set speed after calling it, and
	 * activateShield zeroes shieldTime.
	 */
	public void reset() {
		frozen = false;
		mainSprite.setVisible(true);
		popAnimation.setVisible(false);
		bubbleImage.setVisible(true);

		chainAnimation.setVisible(false);
		shieldSprite.setVisible(false);
		boosted = false;

		boostTime = 0;

		boomAnimation.setVisible(false);
		shrinking = false;
	}

	/**
	 * Swaps the main sprite and shell for the explosion, whose end listener removes the bubble
	 * from the board.
	 */
	public final void pop() {
		mainSprite.setVisible(false);
		bubbleImage.setVisible(false);
		boomAnimation.setVisible(true);
	}

	public abstract void breakBubble();

	public final float getSpeedX() {
		return speedX;
	}

	public final float getSpeedY() {
		return speedY;
	}

	public final float getX() {
		return body.getX();
	}

	public final float getY() {
		return body.getY();
	}

	public final boolean isShielded() {
		return shieldSprite.isVisible();
	}

	public final void startChainBreak() {
		chainAnimation.setVisible(true);

	}

	/**
	 * The blade broke the shield: it goes at once, and the break animation plays.
	 */
	public final void breakShield() {
		shieldSprite.setVisible(false);
		startChainBreak();
	}

	public final void activateShield() {
		shieldTime = 0;
		shieldSprite.setVisible(true);
	}

	/**
	 * Halves speed while boosted. move() doubles it back once boostTime passes 5000: speed 12
	 * becomes 6, then 12 again. A boost while boosted only restarts the time.
	 */
	public final void activateBoost() {
		boostTime = 0;
		if (!boosted)
			setSpeed(speedX / 2, speedY / 2);
		boosted = true;
	}

	/**
	 * A frozen bubble skips the timers and edge checks in move; the pop frames show once and then
	 * hide themselves.
	 */
	public final void freeze() {
		frozen = true;
		bubbleImage.setVisible(false);
		popAnimation.setVisible(true);
	}

	public final boolean isFrozen() {
		return frozen;
	}

	public final Vector3 getBody() {
		return body;
	}

	protected Quad bubbleImage;

	protected final void move() {
		mainSprite.rotate(5f);
		if (frozen) {
			spriteManager.translate(speedX, speedY);
			return;
		}

		if (shieldSprite.isVisible()) {
			shieldTime = (int) (shieldTime + FrameTimer.getDeltaTime());
			if (shieldTime > 5000) {
				shieldSprite.setVisible(false);
			}
		}
		if (boosted) {
			boostTime = (int) (boostTime + FrameTimer.getDeltaTime());
			if (boostTime > 5000) {
				boosted = false;
				setSpeed(speedX * 2, speedY * 2);
			}
		}
		// Shrinking cuts speed to four fifths on every update, after any boost expiry: 10 becomes
		// 8, then 6.4.
		if (shrinking) {
			setSpeed(speedX * 4 / 5, speedY * 4 / 5);
		}
		// Move only when not touching the board edge; every fifth hit picks a random direction.
		// If still hitting after ten tries, the bubble stays in place this frame.
		for (int i = 0; i < 10; i++) {
			// A true result counts as a hit, and the check repeats without moving.
			if (SliceMath.sliceBubble(this,
					GameContext.stageScreen.stages.steelMode.objects.getShape())) {
				bounceCount++;
				if (bounceCount == 5) {
					// Keeps the length of the velocity but picks a new angle: speed (6, 8) has
					// length 10, so the new speed is (10 cos θ, 10 sin θ).
					float length = (float) Math.hypot(speedX, speedY);
					float theta = (float) (Math.random() * 2.0 * Math.PI);
					speedX = FloatMath.cos(theta) * length;
					speedY = FloatMath.sin(theta) * length;
					bounceCount = 0;
				}
			} else {
				spriteManager.translate(speedX, speedY);
				return;
			}
		}
	}

}
