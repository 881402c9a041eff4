/*
 * A Quad drawn as a polygon built from an ordered list of points. Adding points or clearing them
 * marks the mesh dirty. On the next draw the index array is grown if needed, zeroed and
 * re-triangulated. The points, indices, region and transform are then submitted to the
 * BatchManager as one mesh.
 */
package com.solbelor.glengine3d.scene.node.shape;

import com.solbelor.glengine3d.batch.BatchManager;
import com.solbelor.glengine3d.gl.path.PointPath;
import com.solbelor.glengine3d.gl.texture.TextureRegion;
import com.solbelor.glengine3d.math.shape.Vector2;
import com.solbelor.glengine3d.util.Triangulator;

public final class MeshSprite extends Quad {
  private PointPath buffer = new PointPath();
  private short[] indices = new short[54];
  private boolean dirty = false;

  /**
   * Empties the outline; the indices are rebuilt on the next draw.
   */
  public final void invalidate() {
    this.buffer.clear();
    this.dirty = true;
  }

  public final void addPoint(Vector2 point) {
    this.buffer.add(point);
    this.dirty = true;
  }

  @Override
  protected final void onDraw(TextureRegion region) {
    // Rebuild the triangle indices after the outline changed.
    if (this.dirty) {
      // n points give n-2 triangles of three indices each, so 5 points need 9 indices. The
      // starting 54 covers 20 points. With fewer than three points the count is zero or negative,
      // so the array keeps its size.
      int i = (this.buffer.size() - 2) * 3;

      if (this.indices.length < i)
        this.indices = new short[i];
      // The array never shrinks, so the whole array is zeroed to keep old indices out of entries
      // the triangulator leaves untouched.
      for (int j = 0; j < this.indices.length; j++)
        this.indices[j] = 0;
      Triangulator.triangulate(this.buffer, this.indices);
      this.dirty = false;
    }
    BatchManager.getInstance().submitMesh(region, this.transform, this.buffer, this.indices);
  }

  /**
   * Appends a point from raw coordinates, like addPoint.
   */
  public final void setOffset(float x, float y) {
    this.buffer.add(x, y);
    this.dirty = true;
  }
}
