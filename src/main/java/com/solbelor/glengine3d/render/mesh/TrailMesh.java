/*
 * update copies the path and params into reusable vertex, texture, colour and index buffers and
 * records the texture id and blend factors; draw later sends all of this to GL. Buffers are only
 * reallocated when a path or index list outgrows them. Before the first update, draw returns at
 * once because indexCount starts at 0.
 */
package com.solbelor.glengine3d.render.mesh;

import com.solbelor.glengine3d.batch.Drawable;
import com.solbelor.glengine3d.buffer.ColorBuffer;
import com.solbelor.glengine3d.buffer.IndexBuffer;
import com.solbelor.glengine3d.buffer.TexCoordBuffer;
import com.solbelor.glengine3d.buffer.VertexBuffer;
import com.solbelor.glengine3d.gl.GLState;
import com.solbelor.glengine3d.gl.path.PointPath;
import com.solbelor.glengine3d.gl.render.SpriteParams;
import com.solbelor.glengine3d.gl.texture.TextureRegion;
import com.solbelor.glengine3d.math.shape.Vector2;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Textured triangles over an outline (a MeshSprite). The outline's points are offsets from the
 * node's position; each takes the texel under it when the region's bottom-left corner is at the
 * node.
 */
public final class TrailMesh extends Drawable {
    private VertexBuffer vertices;
    private TexCoordBuffer texCoords;
    private ColorBuffer colors;
    private IndexBuffer indices;
    private int indexCount;
    private int textureId;
    private int srcFactor, dstFactor;

    public final void update(TextureRegion region, SpriteParams params, PointPath path, short[] triangles) {
        final int n = path.size();
        // Texture and colour buffers grow together with the vertex buffer, sized by the same n.
        // For example, 10 points need 30, 20 and 40 floats, and a later 8-point path reuses them.
        if (this.vertices == null || this.vertices.getFloatBuffer().capacity() < n * 3) {
            this.vertices = new VertexBuffer(n * 3);
            this.texCoords = new TexCoordBuffer(n * 2);
            this.colors = new ColorBuffer(n * 4);
        }
        if (this.indices == null || this.indices.getShortBuffer().capacity() < triangles.length)
            this.indices = new IndexBuffer(triangles.length);

        final FloatBuffer v = this.vertices.getFloatBuffer();
        final FloatBuffer t = this.texCoords.getFloatBuffer();
        final FloatBuffer c = this.colors.getFloatBuffer();
        // clear only resets position and limit, so floats left over from a longer earlier path
        // stay past n; triangles must index below n.
        v.clear();
        t.clear();
        c.clear();
        for (int i = 0; i < n; i++) {
            final Vector2 p = path.get(i);
            // Each position is the node position plus the point's offset, with z always 0.
            v.put(p.x + params.x).put(p.y + params.y).put(0);
            // y points up while v runs down the image, so v is measured from the region's bottom.
            t.put(region.getU1() + p.x / region.getDisplayWidth() * region.getRegionWidth());
            // Example: with V2 0.5, a display height of 64 and a region height of 0.25, a point at
            // y 32 gets v 0.5 - 32 / 64 * 0.25 = 0.375.
            t.put(region.getV2() - p.y / region.getDisplayHeight() * region.getRegionHeight());
            // Every vertex gets the same colour.
            c.put(params.red).put(params.green).put(params.blue).put(params.alpha);
        }

        final ShortBuffer s = this.indices.getShortBuffer();
        s.clear();
        // The capacity was made at least triangles.length above, so this put fits.
        s.put(triangles);
        // n points make n - 2 triangles; indices past them are padding.
        this.indexCount = Math.min(triangles.length, Math.max(0, (n - 2) * 3));
        // draw uses the id as of this call; a texture uploaded again gets a new id, so update must
        // run again after that.
        this.textureId = region.getTextureId();
        this.srcFactor = params.blend.srcFactor;
        this.dstFactor = params.blend.dstFactor;
    }

    @Override
    public final void draw(GL10 gl) {
        // indexCount is 0 for fewer than three points or an empty triangle list: 2 points give
        // max(0, 0) = 0, so nothing is bound or drawn.
        if (this.indexCount == 0)
            return;
        GLState.bindTexture(gl, this.textureId);
        GLState.setVertexPointer(gl, this.vertices);
        GLState.setTexCoordPointer(gl, this.texCoords);
        GLState.setColorPointer(gl, this.colors);
        // Blend state is global in GL, so each draw sets its own factors instead of keeping what
        // the previous drawable left.
        gl.glBlendFunc(this.srcFactor, this.dstFactor);
        // The put in update left the position at the end of the indices; without this reset GL
        // would read past them.
        this.indices.getShortBuffer().position(0);
        // Draws only indexCount indices, so padding beyond the last full triangle is skipped.
        gl.glDrawElements(GL10.GL_TRIANGLES, this.indexCount, GL10.GL_UNSIGNED_SHORT, this.indices.getShortBuffer());
    }
}
