/*
 * Animation that draws a SpriteBatch and picks the batch's mesh frame from the current animation
 * frame.
 */
package com.solbelor.glengine3d.animation;

import com.solbelor.glengine3d.gl.GLState;
import com.solbelor.glengine3d.gl.mesh.SpriteBatch;

import javax.microedition.khronos.opengles.GL10;

public final class RenderedAnimation extends Animation {
    private SpriteBatch model;
    private int offset;

    /** Frame i of the animation draws mesh frame offset + i for durations[i] ticks. */
    public RenderedAnimation(SpriteBatch model, int offset, int[] durations) {
        this.model = model;
        this.offset = offset;
        setFrames(durations.length, durations);
    }

    /**
     * Passes offset plus frameIndex to drawPoints and enableNormals, so the mesh drawn follows
     * update(). With offset 4 on animation frame 2, mesh frame 6 is used. Scissor and alpha tests
     * are turned off afterwards through GLState.
     */
    public final void draw(GL10 gl) {
        this.model.drawPoints(gl, this.offset + this.frameIndex);
        this.model.drawNormals(gl);
        this.model.enableNormals(gl, this.offset + this.frameIndex);
        this.model.drawTexture(gl);
        this.model.drawIndices(gl);
        SpriteBatch model = this.model;
        GLState.disableScissor(gl);
        GLState.disableAlphaTest(gl);
    }
}
