/*
 * Mutable 2D point with public x and y; isZero compares both exactly against 0.
 */
package com.solbelor.glengine3d.math.shape;

public final class Vector2
{
	public float	x;
	public float	y;

	public Vector2()
	{
		x = 0.0f;
		y = 0.0f;
	}

	public Vector2(float x, float y)
	{
		set(x, y);
	}

	public final void reset()
	{
		x = 0.0f;
		y = 0.0f;
	}

	public final void set(float x, float y)
	{
		this.x = x;
		this.y = y;
	}

	public final boolean isZero()
	{
		return (x == 0.0f && y == 0.0f);
	}
}
