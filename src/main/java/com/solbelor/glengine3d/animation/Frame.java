/*
 * Holds two public integers, index and count; count defaults to 1.
 */
package com.solbelor.glengine3d.animation;

public final class Frame
{
	public int	index;
	public int	count;

	public Frame(int index) {
		this(index, 1);
	}

	public Frame(int index, int count) {
		this.index = index;
		this.count = count;
	}
}
