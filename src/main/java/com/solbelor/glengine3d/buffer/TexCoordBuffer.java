/*
 * Allocates capacity floats for texture coordinates; the getter recasts the inherited buffer on
 * each call.
 */
package com.solbelor.glengine3d.buffer;

import java.nio.FloatBuffer;

public final class TexCoordBuffer extends NativeBuffer
{
	public TexCoordBuffer(int capacity)
	{
		allocateFloatBuffer(capacity);
	}

	public FloatBuffer getFloatBuffer()
	{
		return (FloatBuffer) buffer;
	}

}
