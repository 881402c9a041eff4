/*
 * Allocates shortLength shorts for triangle indexes and returns the typed view on each call.
 */
package com.solbelor.glengine3d.buffer;

import java.nio.ShortBuffer;

public final class IndexBuffer extends NativeBuffer
{
	public IndexBuffer(int shortLength)
	{
		allocateShortBuffer(shortLength);
	}

	public ShortBuffer getShortBuffer()
	{
		return (ShortBuffer) buffer;
	}

}
