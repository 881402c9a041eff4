/*
 * Splits a polygon into triangles by ear clipping and writes the original point indices, three per
 * triangle, into a short array. triangulate copies the points and their indices into static
 * working lists. earClip then repeatedly looks for three consecutive vertices that turn the
 * expected way with no other vertex inside, records them and removes the middle vertex. The inside
 * test is pointInPolygon, built on intersect and samePoint. Clipping stops when fewer than three
 * vertices remain or a full pass finds no ear.
 */
package com.solbelor.glengine3d.util;

import android.util.FloatMath;

import com.solbelor.glengine3d.debug.Logger;
import com.solbelor.glengine3d.gl.path.PointPath;
import com.solbelor.glengine3d.math.shape.Line;
import com.solbelor.glengine3d.math.shape.Vector2;

import java.util.ArrayList;

public final class Triangulator {
	/**
	 * Static scratch lists and shapes reused by every call, so calls must not overlap across
	 * threads.
	 */
	private static ArrayList<Short> indices = new ArrayList<Short>();
	private static PointPath polygon = new PointPath();
	private static ArrayList<Vector2> tempPoints = new ArrayList<Vector2>();
	private static Line scanLine = new Line();
	private static Vector2 intersection = new Vector2();
	private static Line edge = new Line();

	/**
	 * Values within 0.001 of zero count as zero; sign(0.0005) is 0 and sign(-0.002) is -1.
	 */
	public static int sign(float numb) {
		return (float) Math.abs(numb) < 0.001F ? 0 : numb > 0.0F ? 1 : -1;
	}

	private static void earClip(PointPath pointPath,
			ArrayList<Short> indiceList, short[] triangles, int offset) {
		while (true) {
			Logger.log(("offset:" + offset) + "len:" + pointPath.size());
			if (pointPath.size() < 3) {
				return;
			}
			boolean isEar = false;
			int len = pointPath.size();
			for (int i = 0; i < pointPath.size(); ++i) {
				isEar = false;
				// 将所有点组合成三个点为一组，共len组，判断每一组是否是鼻耳
				Vector2 left = pointPath.get(i);
				Vector2 mid = pointPath.get((i + 1) % len);
				Vector2 right = pointPath.get((i + 2) % len);
				// s is positive only for one winding: (0,0),(0,1),(1,0) gives 0.5 and is an ear
				// candidate, while (0,0),(1,0),(0,1) gives -0.5 and collinear points give 0.
				float s = ((mid.x - left.x) * (left.y + mid.y)
						+ (right.x - mid.x) * (right.y + mid.y) + (left.x - right.x)
						* (left.y + right.y)) / 2.0F;
				if (s > 0.0f) {
					isEar = true;
					if (len != 3) {
						// Tests the len - 3 vertices outside the triple; any of them inside the
						// triangle rules out this ear.
						for (int j = i + 3; j < i + len; ++j) {
							Vector2 pos = pointPath.get(j % len);
							tempPoints.clear();
							tempPoints.add(left);
							tempPoints.add(mid);
							tempPoints.add(right);
							if (Triangulator.pointInPolygon(pos.x, pos.y,
									tempPoints)) {
								isEar = false;
								Logger.log(("point in:" + j));
								break;
							}
						}
					}
				} else {
					isEar = false;
					Logger.log("S<0");
				}

				if (isEar) {
					triangles[offset] = indiceList.get(i);
					triangles[offset + 1] = indiceList.get((i + 1) % len);
					triangles[offset + 2] = indiceList.get((i + 2) % len);
					// Both lists drop the middle entry so positions in pointPath keep matching
					// indiceList; the scan then restarts from the first vertex.
					pointPath.remove(mid);
					indiceList.remove((i + 1) % len);

					Logger.log(("indice:" + triangles[offset + 1]));
					offset += 3;
					break;
				}
			}
			// A full pass with no ear ends clipping and leaves the rest of triangles as it was.
			if (!isEar) {
				return;
			}
		}

	}

	/**
	 * triangles needs room for 3 * (n - 2) entries for n points, such as 6 for a quad.
	 */
	public static final void triangulate(PointPath pointPath,
			short[] triangles) {
		indices.clear();
		polygon.clear();

		for (int i = 0; i < pointPath.size(); i++) {
			indices.add((short) i);
			polygon.add(pointPath.get(i));
		}

		Logger.log(("len:" + pointPath.size()));

		earClip(polygon, indices, triangles, 0);
	}

	// 点在多边形内
	private static boolean pointInPolygon(float x, float y,
			ArrayList<Vector2> polygon) {
		// The test segment runs left from the point to x = -100, so only crossings in that range
		// are counted.
		scanLine.setPoints(x, y, -100.0F, y);
		intersection.reset();

		int intersectionNumb = 0;

		int len = polygon.size();

		for (int i = 0; i < polygon.size(); ++i) {
			edge.setPoints(polygon.get(i), polygon.get((i + 1) % len));
			if ((Math.abs(edge.lineA) < 0.001F)
					|| (!intersect(scanLine, edge, intersection))) {
				continue;
			}

			// A hit on a vertex counts only when it is the higher end of the edge, so a vertex
			// passed straight through counts once and a peak or valley counts twice or not at all.
			if (samePoint(edge.getStart(), intersection)) {
				if (edge.getStart().y <= edge.getEnd().y) {
					continue;
				}
				++intersectionNumb;
			} else if (samePoint(edge.getEnd(), intersection)) {
				if (edge.getEnd().y <= edge.getStart().y) {
					continue;
				}
				++intersectionNumb;
			} else {
				++intersectionNumb;
			}

		}

		return (intersectionNumb % 2 == 1);
	}

	/**
	 * Treats line0 as a*x + b*y + e = 0 and line1 as c*x + d*y + f = 0, solves them by Cramer's
	 * rule, and reports a hit when each segment's endpoints lie on opposite sides of the other
	 * line or on it.
	 */
	public static boolean intersect(Line line0, Line line1, Vector2 intersection) {
		float a = line0.lineA;
		float c = line1.lineA;
		float b = line0.lineB;
		float d = line1.lineB;
		float e = line0.lineC;
		float f = line1.lineC;

		boolean result = false;
		// When c or d is zero the bound is zero, so only an exactly zero determinant counts as
		// parallel, and intersection is then left unchanged.
		if ((Math.abs((a * d - c * b)) < Math.abs((c * d)) * 0.001F)) {
			result = false;
		}

		else {

			float x = (f * b - e * d) / (a * d - c * b);
			float y = (-e * c + f * a) / (b * c - d * a);

			float x0 = line0.getStart().x;
			float y0 = line0.getStart().y;
			float x1 = line0.getEnd().x;
			float y1 = line0.getEnd().y;
			float x2 = line1.getStart().x;
			float y2 = line1.getStart().y;
			float x3 = line1.getEnd().x;
			float y3 = line1.getEnd().y;
			// The point is written even when the segments then turn out not to meet.
			if (intersection != null) {
				intersection.x = x;
				intersection.y = y;
			}
			// Signed distances of each endpoint to the other line, reduced to -1, 0 or 1.
			int n01 = Triangulator
					.sign(((a * x2 + b * y2 + e) / FloatMath.sqrt((a * a + b
							* b))));
			int n11 = Triangulator
					.sign(((a * x3 + b * y3 + e) / FloatMath.sqrt((a * a + b
							* b))));
			int n02 = Triangulator
					.sign(((c * x0 + d * y0 + f) / FloatMath.sqrt((c * c + d
							* d))));
			int n12 = Triangulator
					.sign(((c * x1 + d * y1 + f) / FloatMath.sqrt((c * c + d
							* d))));

			if (n11 * n01 <= 0 && n12 * n02 <= 0) {
				result = true;
			} else {
				result = false;
			}
		}
		return result;
	}

	private static boolean samePoint(Vector2 vectorA, Vector2 vectorB) {
		if (vectorA != null && vectorB != null) {
			return Math.abs(vectorA.x - vectorB.x) < 0.001F
					&& Math.abs(vectorA.y - vectorB.y) < 0.001F;
		} else {
			return false;
		}
	}
}
