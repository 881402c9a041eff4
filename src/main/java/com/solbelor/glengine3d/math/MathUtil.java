/*
 * Random helpers over half-open ranges; randomInt(2, 5) returns 2, 3 or 4, never 5.
 */
package com.solbelor.glengine3d.math;

public final class MathUtil
{
	public static float randomFloat(float max)
	{
		return 0.0f + (float) ((max - 0.0f) * Math.random());
	}

	public static int randomInt(int min, int max)
	{
		return min + (int) ((max - min) * Math.random());
	}
}
