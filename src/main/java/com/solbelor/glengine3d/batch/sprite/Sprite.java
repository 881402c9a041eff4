package com.solbelor.glengine3d.batch.sprite;

import com.solbelor.glengine3d.gl.GLState;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * A quad batch drawn with its own translation, rotation and scale.
 */
public class Sprite extends QuadBatch
{
	private float posX, posY, scaleX, scaleY, rotation;

	/**
	 * Uses QuadBatch's default capacity, GameSettings.maxCount.
	 */
	protected Sprite()
	{

	}

	public Sprite(int textureId, int capacity)
	{
		super(capacity);
		this.textureId = textureId;
	}

	/**
	 * Sets the colour of every quad already added.
	 */
	public final void setColors(float red, float green, float blue, float alpha)
	{
		// Absolute puts leave the buffer position alone; quads added later keep their own colour.
		FloatBuffer buffer = colorBuffer.getFloatBuffer();

		for (int i = 0; i < quadCount; i++)
		{
			for (int j = 0; j < 4; j++)
			{
				buffer.put(i * 16 + j * 4, red);
				buffer.put(i * 16 + j * 4 + 1, green);
				buffer.put(i * 16 + j * 4 + 2, blue);
				buffer.put(i * 16 + j * 4 + 3, alpha);
			}
		}
	}

	/**
	 * Sets the transform applied when drawing.
	 */
	public final void setTransform(float posX, float posY, float scaleX,
			float scaleY, float rotZ)
	{
		this.posX = posX;
		this.posY = posY;
		this.scaleX = scaleX;
		this.scaleY = scaleY;
		this.rotation = rotZ;
	}

	/**
	 * Adds a quad with texture coordinates (u1, v1, u2, v2), corners
	 * (x1, y1, x2, y2) and colour.
	 */
	public final void setQuad(float u1, float v1, float u2, float v2, float x1,
			float y1, float x2, float y2, float red, float green, float blue,
			float alpha)
	{
		// ------ write texture coord
		corners[0] = u1;
		corners[1] = v2;
		corners[2] = u2;
		corners[3] = v2;

		corners[4] = u2;
		corners[5] = v1;
		corners[6] = u1;
		corners[7] = v1;

		// Vertex y1 takes v2 and y2 takes v1, so v runs opposite to y.
		writeTexCoords(corners);

		// ------ write vertexes
		vertexData[0] = x1;
		vertexData[1] = y1;
		vertexData[2] = 0;

		vertexData[3] = x2;
		vertexData[4] = y1;
		vertexData[5] = 0;

		vertexData[6] = x2;
		vertexData[7] = y2;
		vertexData[8] = 0;

		vertexData[9] = x1;
		vertexData[10] = y2;
		vertexData[11] = 0;

		writeVertices(vertexData);

		// write color
		for (int i = 0; i < 4; i++)
		{
			colorData[i * 4] = red;
			colorData[i * 4 + 1] = green;
			colorData[i * 4 + 2] = blue;
			colorData[i * 4 + 3] = alpha;
		}

		writeColors(colorData);

		// Callers must stop at capacity; a further quad makes put throw BufferOverflowException.
		quadCount++;
	}

	@Override
	public final void draw(GL10 gl10)
	{
		// render state
		gl10.glPushMatrix();

		GLState.bindTexture(gl10, getTextureId());
		GLState.setVertexPointer(gl10, vertexBuffer);
		GLState.setTexCoordPointer(gl10, texCoordBuffer);

		GLState.setColorPointer(gl10, colorBuffer);

		// transform
		gl10.glTranslatef(posX, posY, 0);
		// GL applies these to vertices in reverse: scale, then rotate about z in degrees, then
		// translate; push and pop keep it local.
		gl10.glRotatef(rotation, 0, 0, 1);
		gl10.glScalef(scaleX, scaleY, 1);

		applyBlend(gl10);

		// draw
		drawElements(gl10);

		// restore state
		restoreState(gl10);
		gl10.glPopMatrix();
	}
}
