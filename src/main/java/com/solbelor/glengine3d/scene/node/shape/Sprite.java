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

  public final void setClip(float x, float y, float width, float height) {
    this.transform.clip.set(x, y, width, height);
  }

  protected void onDraw(TextureRegion region) {
    // The clip comes from the parent transform, not from setClip. The comparisons are strict and
    // take top as above bottom, so a sprite that only touches an edge is skipped.
    Rect clip = this.transform.parent.clipBounds;
    // Submit only when there is no clip or the sprite overlaps it.
    if (clip.isEmpty() || getRight() > clip.left && getLeft() < clip.right && getTop() > clip.bottom && getBottom() < clip.top)
      BatchManager.getInstance().submitSprite(region, this.transform);
  }
}
