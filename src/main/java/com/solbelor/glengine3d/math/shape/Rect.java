package com.solbelor.glengine3d.math.shape;

public final class Rect
{
	public float	u1;
	public float	v1;
	public float	u2;
	public float	v2;

	public Rect()
	{
		set(0, 0, 1, 1);
	}

	/**
	 * The byte argument only selects the all-zero rect.
	 */
	public Rect(byte b)
	{
		set(0, 0, 0, 0);
	}

	/**
	 * Arguments come in the order u1, v1, u2, v2 (left, bottom, right, top).
	 */
	public final void set(float u1, float v1, float u2, float v2)
	{
		this.u1 = u1;
		this.v1 = v1;
		this.v2 = v2;
		this.u2 = u2;
	}

	/** True when the rect encloses no area, as the all-zero rect. */
	public final boolean isEmpty()
	{
		return u2 <= u1 || v2 <= v1;
	}
}
