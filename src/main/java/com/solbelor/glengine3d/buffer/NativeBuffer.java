/*
 * Allocates the shared buffer as direct memory in the platform's byte order, 4 bytes per float or
 * 2 per short, and leaves the typed view for subclasses to cast.
 */
package com.solbelor.glengine3d.buffer;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class NativeBuffer
{
	protected Buffer buffer;

	public final void allocateFloatBuffer(int floatLength)
	{
		ByteBuffer extraByteBuffer = ByteBuffer.allocateDirect(floatLength * 4);
		extraByteBuffer.order(ByteOrder.nativeOrder());
		buffer = extraByteBuffer.asFloatBuffer();
	}

	public final void allocateShortBuffer(int shortLength)
	{
		ByteBuffer extraByteBuffer = ByteBuffer.allocateDirect(shortLength * 2);
		extraByteBuffer.order(ByteOrder.nativeOrder());
		buffer = extraByteBuffer.asShortBuffer();
	}
}
