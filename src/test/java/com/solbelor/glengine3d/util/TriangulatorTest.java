/*
 * Triangulates a concave L-shaped outline and checks that every triangle keeps the outline's
 * clockwise winding, that the triangle areas add up to the outline's area of 3, and that the path
 * keeps its six points.
 */
package com.solbelor.glengine3d.util;

import static org.junit.Assert.assertEquals;

import com.solbelor.glengine3d.gl.path.PointPath;
import com.solbelor.glengine3d.math.shape.Vector2;

import org.junit.Test;

public class TriangulatorTest
{
	@Test
	public void concaveOutlineIsCoveredByTrianglesInsideIt()
	{
		// An L shape of area 3, listed clockwise with y up.
		final float[][] l = { { 0, 0 }, { 0, 2 }, { 1, 2 }, { 1, 1 }, { 2, 1 }, { 2, 0 } };
		final PointPath path = new PointPath();
		for (final float[] p : l)
			path.add(p[0], p[1]);
		// An outline of n points splits into n - 2 triangles of three indices each, so 6 points
		// need 4 triangles and 12 indices.
		final short[] triangles = new short[(l.length - 2) * 3];

		Triangulator.triangulate(path, triangles);

		float area = 0;
		for (int t = 0; t < triangles.length; t += 3)
		{
			final Vector2 a = path.get(triangles[t]), b = path.get(triangles[t + 1]), c = path.get(triangles[t + 2]);
			// Cross product of ab and ac: twice the signed area, negative for a clockwise triangle
			// when y grows upward.
			final float twice = (b.x - a.x) * (c.y - a.y) - (c.x - a.x) * (b.y - a.y);
			// clockwise, like the outline: no triangle is turned over
			assertEquals(-1, Math.signum(twice), 0);
			area -= twice / 2;
		}
		assertEquals(3, area, 1e-4);
		assertEquals(l.length, path.size());
	}
}
