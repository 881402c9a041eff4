package com.solbelor.glengine3d.gl.render;

import com.solbelor.glengine3d.gl.state.BlendState;
import com.solbelor.glengine3d.math.shape.Rect;

/**
 * A node's absolute render state: position, rotation in degrees, scale, colour, blend and the
 * part of its region that is drawn.
 */
public final class SpriteParams {
    public float x, y;
    public float rotation;
    public float scaleX = 1, scaleY = 1;
    public float red = 1, green = 1, blue = 1, alpha = 1;
    public boolean flipX, flipY;
    /** 1: merged into an atlas batch, 2: drawn on its own, other values: not drawn. */
    public int mode;
    /** The drawn part as fractions of the region: left, bottom, right, top. */
    public final Rect clip = new Rect();
    public final BlendState blend = new BlendState();
}
