/*
 * A sprite showing one texture region. The region is held in a one-region TextureAnimation with a
 * Frame of 1, so drawing reads it through getRegion. Each update draws that region if one is set.
 * Setting a region resizes the quad to the region's display size, with the sides swapped for
 * flipped regions.
 */
package com.solbelor.glengine3d.scene.node.shape;

import com.solbelor.glengine3d.gl.texture.Texture;
import com.solbelor.glengine3d.gl.texture.TextureRegion;
import com.solbelor.glengine3d.gl.texture.TextureRegionCache;
import com.solbelor.glengine3d.animation.Frame;
import com.solbelor.glengine3d.animation.TextureAnimation;

public class Quad extends Sprite {
  protected TextureAnimation rect;

  /**
   * Leaves rect null, so updates draw nothing until setRegion or setRect is called.
   */
  public Quad() {
  }

  public Quad(Texture texture, float width, float height) {
    setRect(texture, 0.0F, 0.0F, width, height);
  }

  public Quad(TextureRegion region) {
    setRegion(region);
  }

  @Override
  protected final void onUpdate() {
    if (this.rect != null)
      onDraw(this.rect.getRegion());
  }

  /**
   * Gets the region for this texture rectangle from the shared TextureRegionCache, then applies it
   * as setRegion does.
   */
  public final void setRect(Texture texture, float x, float y, float width, float height) {
    setRegion(TextureRegionCache.getInstance().obtain(texture, x, y, width, height));
  }

  /**
   * The first call creates the animation; later calls swap the region inside the existing one.
   */
  public final void setRegion(TextureRegion region) {
    if (this.rect == null)
      this.rect = new TextureAnimation(new TextureRegion[]{region}, new Frame(1));
    else
      this.rect.setRegion(region);
    if (region.isFlipped())
      setSize(region.getDisplayHeight(), region.getDisplayWidth());
    else
      setSize(region.getDisplayWidth(), region.getDisplayHeight());
  }
}
