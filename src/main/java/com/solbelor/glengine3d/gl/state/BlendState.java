package com.solbelor.glengine3d.gl.state;

import com.solbelor.glengine3d.math.shape.Rect;

import javax.microedition.khronos.opengles.GL10;

/**
 * Blend factors and scissor rectangle of a batch. The factors default to alpha blending
 * (GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA); an empty scissor rectangle means no scissor.
 */
public final class BlendState {
    public int srcFactor = GL10.GL_SRC_ALPHA;
    public int dstFactor = GL10.GL_ONE_MINUS_SRC_ALPHA;
    /** left, bottom, right, top in design units. */
    public final Rect scissor = new Rect((byte) 0);

    public final void copyFrom(BlendState other) {
        this.srcFactor = other.srcFactor;
        this.dstFactor = other.dstFactor;
        this.scissor.set(other.scissor.u1, other.scissor.v1, other.scissor.u2, other.scissor.v2);
    }
}
