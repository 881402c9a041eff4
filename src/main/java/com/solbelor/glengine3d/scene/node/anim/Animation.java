package com.solbelor.glengine3d.scene.node.anim;

import com.solbelor.glengine3d.gl.texture.TextureRegion;
import com.solbelor.glengine3d.scene.node.ContainerNode;

/**
 * Owns a fixed pool of ten LoopingAnimation children, all built from the same region.
 */
public abstract class Animation extends ContainerNode {
  protected int index;
  protected float posX;
  protected float posY;
  protected float velX;
  protected float velY;
  protected int count;
  protected boolean paused2;
  protected LoopingAnimation[] particles;
  private TextureRegion region;

  public Animation(TextureRegion region) {
    this.region = region;
    this.particles = new LoopingAnimation[10];

    // All ten are added as children at construction and start hidden until reset.
    for (int i = 0; i < 10; i++) {
      this.particles[i] = new LoopingAnimation(this.region);
      addChild(this.particles[i]);
    }
    this.index = 0;
    this.posX = 0.0F;
    this.posY = 0.0F;
    this.velX = 0.0F;
    this.velY = 0.0F;
    this.count = 0;
    this.paused2 = false;
  }

  /**
   * advance runs on every late update unless paused2 is set; resume2 clears it.
   */
  @Override
  protected final void onLateUpdate() {
    if (!this.paused2)
      advance();
  }

  protected abstract void advance();

  public final void resume2() {
    this.paused2 = false;
  }
}
