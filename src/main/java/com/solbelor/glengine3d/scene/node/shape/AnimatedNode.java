/*
 * Draws a RenderedAnimation with the node's transform and RGBA colour. When alpha is 1 or more, it
 * draws immediately inside a matrix push and pop. Nodes with alpha below 1 are added to the
 * RenderQueue instead, and drawBlended renders them with source-alpha blending. A node with a null
 * animation draws nothing and is not queued.
 */
package com.solbelor.glengine3d.scene.node.shape;

import com.solbelor.glengine3d.scene.node.SceneNode;
import com.solbelor.glengine3d.animation.RenderedAnimation;
import com.solbelor.glengine3d.core.scene.RenderQueue;

import javax.microedition.khronos.opengles.GL10;

public final class AnimatedNode extends SceneNode {
  public AnimatedNode(RenderedAnimation animation) {
    this.animation = animation;
  }

  @Override
  public final void onDraw(RenderQueue queue) {
    super.onDraw(queue);
    GL10 gl = queue.gl;
    if (this.animation != null) {
      // Translucent nodes are handed to the queue and drawn blended later.
      if (this.transform.alpha < 1.0F)
        queue.add(this);
      else {
        gl.glPushMatrix();
        gl.glColor4f(this.transform.red, this.transform.green, this.transform.blue, this.transform.alpha);
        applyTransform(gl);
        this.animation.draw(gl);
        gl.glPopMatrix();
      }
    }
  }

  /**
   * There is no matrix push or pop here, so applyTransform alters the caller's current matrix.
   * Blending is turned off again afterwards.
   */
  public final void drawBlended(GL10 gl) {
    gl.glEnable(GL10.GL_BLEND);
    gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
    gl.glColor4f(this.transform.red, this.transform.green, this.transform.blue, this.transform.alpha);
    applyTransform(gl);
    this.animation.draw(gl);
    gl.glDisable(GL10.GL_BLEND);
  }

  /**
   * Set only by the constructor and may be null; both draw paths depend on it.
   */
  private RenderedAnimation animation;
}
