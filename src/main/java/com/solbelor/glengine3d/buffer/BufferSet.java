package com.solbelor.glengine3d.buffer;

public final class BufferSet
{
	private int count;

	private FloatView[] frameBuffers;
	private VertexBuffer[] vertexBuffers;

	/** One vertex buffer and one normal buffer (or none) per mesh frame. */
	public BufferSet(VertexBuffer[] vertexBuffers, FloatView[] frameBuffers)
	{
		this.vertexBuffers = vertexBuffers;
		this.frameBuffers = frameBuffers;
		this.count = vertexBuffers.length;
	}

	/**
	 * Negative indexes read slot 0 and indexes past the end the last slot. The buffer is rewound so
	 * readers start at its first element.
	 */
	public VertexBuffer getVertexBuffer(int index)
	{
		if (index < 0)
		{
			index = 0;
		}
		if (index >= count)
		{
			index = count - 1;
		}

		vertexBuffers[index].buffer.rewind();
		return vertexBuffers[index];
	}

	public FloatView getFrameBuffer(int index)
	{
		if (frameBuffers == null)
		{
			return null;
		}

		if (index < 0)
		{
			index = 0;
		}
		if (index >= count)
		{
			index = count - 1;
		}

		frameBuffers[index].buffer.rewind();
		return frameBuffers[index];
	}
}
