/*
 * Mutable 3D point with public coordinates, each starting at 0.
 */
package com.solbelor.glengine3d.math.shape;

public final class Vector3
{
	public float	x;
	public float	y;
	public float	z;
}
