/*
 * Returns the inherited buffer as floats, which fails if it was allocated as shorts.
 */
package com.solbelor.glengine3d.buffer;

import java.nio.FloatBuffer;

public final class FloatView extends NativeBuffer
{
	public FloatBuffer getFloatBuffer()
	{
		return (FloatBuffer) buffer;
	}
}
