package com.solbelor.glengine3d.gl.geometry;

import javax.microedition.khronos.opengles.GL10;

/**
 * A 3D node's position, scale and colour. The 3D path (Scene3D) is never created by the game.
 */
public final class Transform {
    public float x, y, z;
    public float scaleX = 1, scaleY = 1, scaleZ = 1;
    public float red = 1, green = 1, blue = 1, alpha = 1;

    /**
     * Applies what SceneNode.applyTransform leaves out; position and scale are already applied
     * there, and nothing else is held here.
     */
    public final void apply(GL10 gl) {
    }
}
