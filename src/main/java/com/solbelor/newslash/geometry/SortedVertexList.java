/*
 * Keeps crossing points in one of four orders, each paired with the index of the edge it lies on,
 * in two linked lists that grow and shrink together. The order code passed to the constructor
 * picks the sort: 1 is ascending x, 2 descending x, 3 ascending y and 4 descending y. insert walks
 * the list and places the point before the first entry it strictly precedes, so entries that
 * compare equal keep their arrival order. getPoint, getIndexAt and getIndexOf read entries back by
 * position or by point.
 */
package com.solbelor.newslash.geometry;

import com.solbelor.glengine3d.math.shape.Vector2;
import java.util.LinkedList;

public  final class SortedVertexList
{
    /**
     * Any value other than 1 to 4 makes insert add nothing.
     */
    private int        order;

    private LinkedList points  = new LinkedList();
    /**
     * indices.get(k) is the edge index of points.get(k); every insert and removeFirst changes both
     * lists at the same position.
     */
    private LinkedList indices = new LinkedList();

    public SortedVertexList(int order)
    {
        this.order = order;
    }

    /**
     * Descending x: the point goes before the first entry with a smaller x, or at the end. With x
     * values [5, 2], inserting 3 stops at 2 and gives [5, 3, 2].
     */
    private void insertByX(Vector2 point, int index)
    {
        boolean inserted = false;
        if (points.size() != 0)
        {
            for (int i = 0; i < points.size(); i++)
            {
                Vector2 pt = (Vector2) points.get(i);
                if (SliceMath.compareByX(point, pt) > 0)
                {
                    points.add(i, point);
                    indices.add(i, new Integer(index));
                    inserted = true;
                    break;
                }
            }
            if (!inserted)
            {
                points.add(point);
                indices.add(new Integer(index));
            }
        }
        else
        {
            points.add(point);
            indices.add(new Integer(index));
        }
    }

    /**
     * Ascending y: the point goes before the first entry with a greater y, so a tie lands after
     * the equal entries.
     */
    private void insertByYAsc(Vector2 point, int index)
    {
        boolean inserted = false;
        if (points.size() != 0)
        {
            for (int i = 0; i < points.size(); i++)
            {
                Vector2 pt = (Vector2) points.get(i);
                if (SliceMath.compareByY(point, pt) < 0)
                {
                    points.add(i, point);
                    indices.add(i, new Integer(index));
                    inserted = true;
                    break;
                }
            }
            if (!inserted)
            {
                points.add(point);
                indices.add(new Integer(index));
            }
        }
        else
        {
            points.add(point);
            indices.add(new Integer(index));
        }
    }

    /**
     * Descending y, the same walk as insertByX on the y coordinate.
     */
    private void insertByYDesc(Vector2 point, int index)
    {
        boolean inserted = false;
        if (points.size() != 0)
        {
            for (int i = 0; i < points.size(); i++)
            {
                Vector2 pt = (Vector2) points.get(i);
                if (SliceMath.compareByY(point, pt) > 0)
                {
                    points.add(i, point);
                    indices.add(i, new Integer(index));
                    inserted = true;
                    break;
                }
            }
            if (!inserted)
            {
                points.add(point);
                indices.add(new Integer(index));
            }
        }
        else
        {
            points.add(point);
            indices.add(new Integer(index));
        }
    }

    public final int getIndexAt(int index)
    {
        return (Integer) indices.get(index);
    }

    /**
     * Finds the position with points.indexOf, so the point must be one held in the list; a miss
     * gives −1, and indices.get then throws.
     */
    public final int getIndexOf(Vector2 point)
    {
        int i = points.indexOf(point);
        return (Integer) indices.get(i);
    }

    /**
     * Drops the head of both lists together; on an empty list LinkedList.remove throws
     * NoSuchElementException.
     */
    public final void removeFirst()
    {
        points.remove();
        indices.remove();
    }

    public final void insert(Vector2 point, int index)
    {
        switch (order)
        {
            case 1: 	// ascending x
                // Ascending x, written inline. With x values [1, 4], inserting 3 goes to position
                // 1 and gives [1, 3, 4], while a second 4 finds no larger entry and is appended.
                if (points.size() == 0)
                {
                    points.add(point);
                    indices.add(new Integer(index));
                }
                else
                {
                    boolean inserted = false;
                    for (int i = 0; i < points.size(); i++)
                    {
                        Vector2 pt = (Vector2) points.get(i);
                        if (SliceMath.compareByX(point, pt) < 0)
                        {
                            points.add(i, point);
                            indices.add(i, new Integer(index));
                            inserted = true;
                            break;
                        }
                    }
                    if (!inserted)
                    {
                        points.add(point);
                        indices.add(new Integer(index));
                    }
                }
                break;
            case 2: 	// descending x
                insertByX(point, index);
                break;
            case 3:  	// ascending y
                insertByYAsc(point, index);
                break;
            case 4:  	// descending y
                insertByYDesc(point, index);
                break;
        }
    }

    public final int size()
    {
        return points.size();
    }

    public final Vector2 getPoint(int i)
    {
        return (Vector2) points.get(i);
    }
}
