/*
 * Allocates capacity floats for vertex positions and caches the typed view so the getter skips the
 * cast.
 */
package com.solbelor.glengine3d.buffer;

import java.nio.FloatBuffer;

public final class VertexBuffer extends NativeBuffer
{
	private FloatBuffer floatBuffer;

	public VertexBuffer(int capacity)
	{
		allocateFloatBuffer(capacity);
		floatBuffer = (FloatBuffer) buffer;
	}

	public FloatBuffer getFloatBuffer()
	{
		return floatBuffer;
	}

}
