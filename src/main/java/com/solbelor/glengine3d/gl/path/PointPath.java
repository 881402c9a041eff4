package com.solbelor.glengine3d.gl.path;

import com.solbelor.glengine3d.math.shape.Vector2;

import java.util.ArrayList;

/**
 * An ordered list of 2D points, such as a polygon outline.
 */
public final class PointPath {
    private final ArrayList<Vector2> points = new ArrayList<Vector2>();

    public final void clear() {
        this.points.clear();
    }

    public final void add(Vector2 point) {
        this.points.add(point);
    }

    public final void add(float x, float y) {
        this.points.add(new Vector2(x, y));
    }

    public final int size() {
        return this.points.size();
    }

    public final Vector2 get(int index) {
        return this.points.get(index);
    }

    /**
     * Removes this very point object, not an equal one.
     */
    public final void remove(Vector2 point) {
        for (int i = 0; i < this.points.size(); i++) {
            if (this.points.get(i) == point) {
                this.points.remove(i);
                return;
            }
        }
    }
}
