/*
 * Base for particle-style effects. The constructor creates a fixed pool of ten LoopingAnimation
 * children that share one texture region, and each starts hidden. Every late update calls the
 * subclass's advance unless stopped is set. The index, position, velocity and count fields start
 * at zero for subclasses to drive.
 */
package com.solbelor.glengine3d.scene.node.anim;

import com.solbelor.glengine3d.gl.texture.TextureRegion;
import com.solbelor.glengine3d.scene.node.ContainerNode;

public abstract class Animation extends ContainerNode {
  protected int index;
  protected float posX;
  protected float posY;
  protected float velX;
  protected float velY;
  protected int count;
  protected boolean stopped;
  protected LoopingAnimation[] particles;
  private TextureRegion region;

  public Animation(TextureRegion region) {
    this.region = region;
    this.particles = new LoopingAnimation[10];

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
    this.stopped = false;
  }

  /**
   * advance runs on every late update unless stopped is set; start clears it.
   */
  @Override
  protected final void onLateUpdate() {
    if (!this.stopped)
      advance();
  }

  protected abstract void advance();

  /**
   * Only the stopped flag changes; index, count and the particles keep their state.
   */
  public final void start() {
    this.stopped = false;
  }
}
