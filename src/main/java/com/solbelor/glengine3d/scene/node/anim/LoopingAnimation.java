/*
 * A short-lived particle sprite. It is created hidden, draws its region on each update, and hides
 * itself once its late-update counter passes its duration. reset shows it again at the parent's
 * position with a new velocity and restarts the count at zero with duration 20.
 */
package com.solbelor.glengine3d.scene.node.anim;

import com.solbelor.glengine3d.gl.texture.TextureRegion;
import com.solbelor.glengine3d.scene.node.shape.Sprite;

public final class LoopingAnimation extends Sprite {
  private int elapsed;
  private int duration;
  private TextureRegion region;

  public LoopingAnimation(TextureRegion region) {
    this.region = region;
    this.duration = 20;
    this.elapsed = 0;

    visible = false;
    setVelocity(0.0F, 0.0F);
    // Flipped regions have width and height swapped so the sprite matches the region's displayed
    // orientation.
    if (this.region.isFlipped())
      setSize(this.region.getDisplayHeight(), this.region.getDisplayWidth());
    else
      setSize(this.region.getDisplayWidth(), this.region.getDisplayHeight());
  }

  @Override
  public final void onUpdate() {
    onDraw(this.region);
  }

  /**
   * The check uses post-increment. With elapsed 0 and duration 20, the test fails for values 0
   * through 20, so the sprite hides on the 22nd late update.
   */
  @Override
  public final void onLateUpdate() {
    // Hide once the lifetime in frames has run out.
    if (this.elapsed++ > this.duration)
      setVisible(false);
  }

  /**
   * Only the drawn region changes; the size set in the constructor stays.
   */
  public final void setTexture(TextureRegion region) {
    this.region = region;
  }

  /**
   * The arguments are a velocity, not a position; the start point always comes from the parent's
   * coordinates.
   */
  public final void reset(float x, float y) {
    setPosition(parent.getX(), parent.getY());
    translate(0.0F, 0.0F);
    setVisible(true);
    this.elapsed = 0;
    this.duration = 20;
    setVelocity(x, y);
  }
}
