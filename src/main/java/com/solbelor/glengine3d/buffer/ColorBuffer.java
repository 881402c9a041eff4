/*
 * Holds per-vertex RGBA floats in a direct buffer and caches the typed view at construction.
 */
package com.solbelor.glengine3d.buffer;

import java.nio.FloatBuffer;

public final class ColorBuffer extends NativeBuffer
{
	private FloatBuffer floatBuffer;

	public ColorBuffer(int capacity)
	{
		allocateFloatBuffer(capacity);
		floatBuffer = (FloatBuffer) buffer;
	}

	public FloatBuffer getFloatBuffer()
	{
		return floatBuffer;
	}

}
