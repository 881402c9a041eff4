/*
 * Holds a position x, y and a third value z that SliceMath reads as a radius; after construction
 * only x and y change, through translate.
 */
package com.solbelor.newslash.geometry;

public  final class Vector3
{
    private float x;
    private float y;
    private float z;

    public Vector3()
    {
        x = 0;
        y = 0;
        z = 0;
    }

    public Vector3(float x, float y, float z)
    {
        this.z = z;
        this.x = x;
        this.y = y;
    }

    public final float getZ()
    {
        return z;
    }

    public final void translate(float dx, float dy)
    {
        x += dx;
        y += dy;
    }

    public final float getX()
    {
        return x;
    }


    public final float getY()
    {
        return y;
    }
}
