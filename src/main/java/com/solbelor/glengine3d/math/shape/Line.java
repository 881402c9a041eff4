/*
 * Holds a segment's two endpoints and the a, b, c of the line through them, recomputed whenever
 * setPoints or reset changes the points.
 */
package com.solbelor.glengine3d.math.shape;

public final class Line
{
	private Vector2	start;
	private Vector2	end;

	public float		lineA;
	public float		lineB;
	public float		lineC;

	public Line()
	{
		start = new Vector2();
		end = new Vector2();

		lineA = 0.0f;
		lineB = 0.0f;
		lineC = 0.0f;
	}

	public Line(float startX, float startY, float endX, float endY)
	{
		this();
		setPoints(startX, startY, endX, endY);
	}

	// Coefficients of the line equation a*x + b*y + c = 0
	private void computeCoefficients()
	{
		// Start (0, 0) and end (2, 2) give a = 2, b = -2, c = 0, and the point (1, 1) satisfies 2
		// - 2 + 0 = 0.
		lineA = end.y - start.y;
		lineB = start.x - end.x;
		lineC = end.x * start.y - start.x * end.y;
	}

	public final void reset()
	{
		setPoints(0, 0, 0, 0);
	}

	public final void setPoints(float startX, float startY, float endX, float endY)
	{
		start.x = startX;
		start.y = startY;
		end.x = endX;
		end.y = endY;
		computeCoefficients();
	}

	public final void setPoints(Vector2 v1, Vector2 v2)
	{
		start.x = v1.x;
		start.y = v1.y;
		end.x = v2.x;
		end.y = v2.y;
		computeCoefficients();
	}

	public final Vector2 getStart()
	{
		// Returns the stored vector itself; changing it directly leaves the coefficients stale
		// until setPoints runs again.
		return start;
	}

	public final Vector2 getEnd()
	{
		return end;
	}
}
