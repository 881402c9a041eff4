/*
 * Static float helpers for 2D layout: one maps normalized coordinates into a rectangle, the other
 * scales, rotates and translates a single point in place.
 */
package com.solbelor.glengine3d.geometry;

import android.util.FloatMath;

public final class GeometryUtil {

    public static void interpolateRect(float[] dst, float left, float top, float right, float bottom, float u0,
            float v0, float u1, float v1) {
        float dx = right - left;
        float dy = bottom - top;
        // For left 10, right 30 and u0 0.5, dst[0] is 10 + 20 * 0.5 = 20.
        dst[0] = left + dx * u0;
        dst[1] = top + dy * v0;
        dst[2] = left + dx * u1;
        dst[3] = top + dy * v1;
    }

    public static void transformPoint(float[] point, int offset, float x, float y, float rotation, float scaleX,
            float scaleY, float translateX, float translateY) {
        point[offset] = x * scaleX;
        point[offset + 1] = y * scaleY;

        float tx = point[offset];
        float ty = point[offset + 1];
        if (rotation == 0) {
            point[offset] = tx;
            point[offset + 1] = ty;
        } else {
            // Rotation is in degrees and the sine is negated first, so with no scale or
            // translation, 90 degrees turns (1, 0) into about (0, 1).
            float rad = (float) (rotation * Math.PI / 180);
            float cos = (float) FloatMath.cos(rad);
            float sin = -FloatMath.sin(rad);
            point[offset] = tx * cos + ty * sin;
            point[offset + 1] = tx * -sin + ty * cos;
        }

        point[offset] = point[offset] + translateX;
        point[offset + 1] = point[offset + 1] + translateY;
    }
}
