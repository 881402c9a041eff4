/*
 * Holds a fixed number of textured, coloured quads in direct GL buffers and draws them with one
 * glDrawElements call. Subclasses write each quad's texture coordinates, vertices and colours at
 * the slot given by quadCount and then advance it. draw binds the texture and pointers, applies
 * blend and scissor, draws 6 indexes per quad, and afterwards disables scissor and alpha test.
 */
package com.solbelor.glengine3d.batch.sprite;

import com.solbelor.glengine3d.GameSettings;
import com.solbelor.glengine3d.gl.GLState;
import com.solbelor.glengine3d.batch.Drawable;
import com.solbelor.glengine3d.buffer.ColorBuffer;
import com.solbelor.glengine3d.buffer.IndexBuffer;
import com.solbelor.glengine3d.buffer.TexCoordBuffer;
import com.solbelor.glengine3d.buffer.VertexBuffer;
import com.solbelor.glengine3d.gl.state.BlendState;
import com.solbelor.glengine3d.math.shape.Rect;
import com.solbelor.glengine3d.screen.ScreenMetrics;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

public class QuadBatch extends Drawable
{
	// vertexes
	protected VertexBuffer vertexBuffer;

	// texture coordinate
	protected TexCoordBuffer texCoordBuffer;

	private IndexBuffer indexBuffer;
	protected ColorBuffer colorBuffer;

	protected int textureId = -1;
	protected int quadCount = 0;
	/**
	 * The number of quads the buffers hold. The write methods throw BufferOverflowException once
	 * quadCount reaches it, so callers test isFull first.
	 */
	private final int capacity;

	protected BlendState renderState;

	protected float[] corners;
	protected float[] vertexData;
	protected float[] colorData;

	public QuadBatch()
	{
		this(GameSettings.maxCount);
	}

	public QuadBatch(int capacity)
	{
		this.capacity = capacity;
		vertexBuffer = new VertexBuffer(capacity * 4 * 3);
		texCoordBuffer = new TexCoordBuffer(capacity * 4 * 2);
		indexBuffer = new IndexBuffer(capacity * 6);

		colorBuffer = new ColorBuffer(capacity * 4 * 4);

		// two triangles per quad
		ShortBuffer indexBuf = indexBuffer.getShortBuffer();
		// Quad i uses vertices 4i to 4i+3 as triangles (0,1,3) and (3,1,2), so quad 2 gives
		// 8,9,11,11,9,10. The indexes are read as unsigned shorts, so the cast holds up to 16384
		// quads.
		for (int i = 0; i < (indexBuf.capacity() / 6); i++)
		{
			indexBuf.put((short) (i * 4 + 0));
			indexBuf.put((short) (i * 4 + 1));
			indexBuf.put((short) (i * 4 + 3));
			indexBuf.put((short) (i * 4 + 3));
			indexBuf.put((short) (i * 4 + 1));
			indexBuf.put((short) (i * 4 + 2));
		}

		renderState = new BlendState();

		corners = new float[8];
		vertexData = new float[12];
		colorData = new float[16];
	}

	public int getTextureId()
	{
		return textureId;
	}

	@Override
	public void draw(GL10 gl10)
	{
		// render state
		gl10.glPushMatrix();

		GLState.bindTexture(gl10, textureId);
		GLState.setVertexPointer(gl10, vertexBuffer);
		GLState.setTexCoordPointer(gl10, texCoordBuffer);

		GLState.setColorPointer(gl10, colorBuffer);

		applyBlend(gl10);

		drawElements(gl10);

		// restore state
		restoreState(gl10);
		gl10.glPopMatrix();
	}

	protected final void applyBlend(GL10 gl10)
	{
		gl10.glBlendFunc(renderState.srcFactor, renderState.dstFactor);
		// The scissor is set only for a non-empty rect, scaling design units to pixels and
		// truncating: u1 = 10 at scaleX 1.5 gives 15.
		if (!renderState.scissor.isEmpty())
		{
			Rect r = renderState.scissor;
			GLState.setScissor(gl10, (int) (r.u1 * ScreenMetrics.scaleX),
					(int) (r.v1 * ScreenMetrics.scaleY),
					(int) (r.u2 * ScreenMetrics.scaleX),
					(int) (r.v2 * ScreenMetrics.scaleY));
		}
	}

	protected final void writeTexCoords(final float[] data)
	{
		FloatBuffer buffer = texCoordBuffer.getFloatBuffer();
		// Eight floats per quad, four u,v pairs.
		buffer.position(quadCount * 8);
		buffer.put(data);
	}

	protected final void writeVertices(final float[] data)
	{
		FloatBuffer buffer = vertexBuffer.getFloatBuffer();
		// Twelve floats per quad, four x,y,z corners.
		buffer.position(quadCount * 12);
		buffer.put(data);
	}

	protected final void writeColors(final float[] data)
	{
		FloatBuffer buffer = colorBuffer.getFloatBuffer();
		// Sixteen floats per quad, four RGBA colours.
		buffer.position(quadCount * 16);
		buffer.put(data);
	}

	protected static void restoreState(GL10 gl10)
	{
		GLState.disableScissor(gl10);
		GLState.disableAlphaTest(gl10);
	}

	protected final void drawElements(final GL10 gl10)
	{
		// The buffer is rewound before each draw because glDrawElements reads from the buffer's
		// position, which the constructor's puts left at the end.
		indexBuffer.getShortBuffer().position(0);
		gl10.glDrawElements(GL10.GL_TRIANGLES, 6 * quadCount,
				GL10.GL_UNSIGNED_SHORT, indexBuffer.getShortBuffer());
	}

	public final boolean isFull()
	{
		if (quadCount == capacity)
		{
			return true;
		}
		return false;
	}

	/**
	 * Clears only the count; textureId and the old buffer contents remain, and later writes
	 * overwrite them from slot 0.
	 */
	public final void reset()
	{
		quadCount = 0;
	}

	/**
	 * Returns the live state, so changes to it alter how this batch draws.
	 */
	public final BlendState getRenderState()
	{
		return renderState;
	}
}
