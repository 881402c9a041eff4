/*
 * The draw is split into steps that must run in order. drawPoints and enableNormals point GL at
 * one frame's positions and normals, drawNormals turns the normal array on, drawTexture sets the
 * shared coordinates, and drawIndices draws and turns the normals off again.
 */
package com.solbelor.glengine3d.gl.mesh;

import com.solbelor.glengine3d.buffer.BufferSet;
import com.solbelor.glengine3d.buffer.IndexBuffer;
import com.solbelor.glengine3d.buffer.TexCoordBuffer;
import com.solbelor.glengine3d.gl.GLState;

import javax.microedition.khronos.opengles.GL10;

/**
 * A key-framed mesh: vertex positions and normals per frame, one set of texture coordinates and
 * one index list. Only the never-created 3D path (RenderedAnimation) draws it.
 */
public final class SpriteBatch {
    private final BufferSet frames;
    private final TexCoordBuffer texCoords;
    private final IndexBuffer indices;

    public SpriteBatch(BufferSet frames, TexCoordBuffer texCoords, IndexBuffer indices) {
        this.frames = frames;
        this.texCoords = texCoords;
        this.indices = indices;
    }

    public final void drawPoints(GL10 gl, int frame) {
        GLState.setVertexPointer(gl, this.frames.getVertexBuffer(frame));
    }

    public final void drawNormals(GL10 gl) {
        gl.glEnableClientState(GL10.GL_NORMAL_ARRAY);
    }

    public final void enableNormals(GL10 gl, int frame) {
        // The normals come from the same frame index as the positions passed to drawPoints.
        gl.glNormalPointer(GL10.GL_FLOAT, 0, this.frames.getFrameBuffer(frame).getFloatBuffer());
    }

    public final void drawTexture(GL10 gl) {
        GLState.setTexCoordPointer(gl, this.texCoords);
    }

    public final void drawIndices(GL10 gl) {
        // GL reads indices from the buffer's current position, so it is reset to read from the
        // start.
        this.indices.getShortBuffer().position(0);
        // Draws every index in the buffer, so the index list must hold whole triangles: for
        // example, 36 indices give 12 triangles.
        gl.glDrawElements(GL10.GL_TRIANGLES, this.indices.getShortBuffer().capacity(), GL10.GL_UNSIGNED_SHORT,
                this.indices.getShortBuffer());
        // Turned off after drawing so that later draws, which set no normal pointer, do not read
        // this mesh's normals.
        gl.glDisableClientState(GL10.GL_NORMAL_ARRAY);
    }
}
