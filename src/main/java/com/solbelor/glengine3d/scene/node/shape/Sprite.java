package com.solbelor.glengine3d.scene.node.shape;

import com.solbelor.glengine3d.batch.BatchManager;
import com.solbelor.glengine3d.gl.texture.TextureRegion;
import com.solbelor.glengine3d.math.shape.Rect;
import com.solbelor.glengine3d.scene.node.ContainerNode;

public class Sprite extends ContainerNode {
  protected Sprite() {
    this.enabled = false;
    this.transform.mode = 1;
  }

  public final void setUv(float x, float y, float width, float height) {
    this.transform.clip.set(x, y, width, height);
  }

  protected void onDraw(TextureRegion region) {
    // The clip is the node's scissor rectangle, not the uv crop of setUv. The comparisons are strict
    // and take top as above bottom, so a sprite that only touches an edge is skipped.
    Rect clip = this.transform.blend.scissor;
    // Submit only when there is no clip or the sprite overlaps it.
    if (clip.isEmpty() || getRight() > clip.u1 && getLeft() < clip.u2 && getTop() > clip.v1 && getBottom() < clip.v2)
      BatchManager.getInstance().submitSprite(region, this.transform);
  }
}
