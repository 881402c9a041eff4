/*
 * Builds and holds a closed polygon as a list of edge lines, whose count equals the number of
 * vertices, plus a separate list of per-edge boolean flags. Vertices arrive one at a time through
 * addVertex, which keeps the last edge closing back to vertex 0, or all at once through
 * setPolygon. getVertex reads vertices back from the edges' start points. Flags are appended on
 * their own by addFlag, so callers must keep flag i in step with edge i. Edge lines come from a
 * pool through obtainEdge, and clear resets the lists before an outline is rebuilt.
 */
package com.solbelor.newslash.geometry;

import com.solbelor.glengine3d.util.RecycleQueue;
import com.solbelor.glengine3d.math.shape.Line;
import com.solbelor.glengine3d.math.shape.Vector2;
import java.util.ArrayList;

public  final class Outline
{
    private RecycleQueue vertexPool = new RecycleQueue();
    private RecycleQueue edgePool   = new RecycleQueue();
    /**
     * Edge i runs from vertex i to vertex i+1, and the last edge closes back to vertex 0; with one
     * vertex it is a single zero-length line.
     */
    private ArrayList    edges      = new ArrayList();
    /**
     * Number of vertices kept; it equals edges.size() except at two vertices, when a single edge
     * holds both.
     */
    private int          edgeCount  = 0;
    private ArrayList    edgeFlags  = new ArrayList();

    /**
     * Seeds the pool with a new Line when it is empty, so dequeue is never called on an empty
     * pool.
     */
    private Line obtainEdge()
    {
        if (edgePool.isEmpty())
        {
            edgePool.enqueue(new Line());
        }
        return (Line) edgePool.dequeue();
    }

    public final int getEdgeCount()
    {
        return edgeCount;
    }


    public final void addFlag(boolean flag)
    {
        edgeFlags.add(new Boolean(flag));
    }

    public final void addVertex(Vector2 point)
    {
        if (edgeCount == 0)
        {
            Line line = obtainEdge();
            line.setPoints(point, point);
            edges.add(line);
            edgeCount++;
        }
        else
        {
            // A point within isSamePoint tolerance of the previous vertex is ignored, so
            // consecutive vertices never form a zero-length edge and edgeCount stays unchanged.
            if (SliceMath.isSamePoint(point, getVertex(edgeCount - 1)))
                return;
            if (edgeCount == 1)
            {
                // The second vertex reuses the zero-length edge, turning it into v0→v1 without
                // adding a list entry.
                Line line = (Line) edges.get(0);
                line.setPoints(getVertex(0), point);
                edgeCount++;
            }
            else if (edgeCount == 2)
            {
                // The third vertex adds v1→v2 and the closing edge v2→v0, so from here on
                // edges.size() equals edgeCount.
                Line line = obtainEdge();
                line.setPoints(getVertex(1), point);
                edges.add(line);
                line = obtainEdge();
                line.setPoints(point, getVertex(0));
                edges.add(line);
                edgeCount++;
            }
            else
            {
                // Example with a fourth vertex: the closing edge at index 2 (v2→v0) is retargeted
                // to v2→v3, and a new closing edge v3→v0 is appended at index 3.
                Line line = (Line) edges.get(edgeCount - 1);
                line.setPoints(getVertex(edgeCount - 1), point);
                line = obtainEdge();
                line.setPoints(point, getVertex(0));
                edges.add(line);
                edgeCount++;
            }
        }
    }

    /**
     * Rebuilds from scratch without the duplicate-point check of addVertex: x sets the vertex
     * count, and y and edgeFlags must be at least as long; an empty x makes the closing edge read
     * x[-1] and throw.
     */
    public final void setPolygon(float[] x, float[] y, boolean[] edgeFlags)
    {
        clear();
        edgeCount = x.length;
        for (int i = 1; i < edgeCount; i++)
        {
            Line line = obtainEdge();
            line.setPoints(x[i - 1], y[i - 1], x[i], y[i]);
            edges.add(line);
        }
        Line line = obtainEdge();
        line.setPoints(x[edgeCount - 1], y[edgeCount - 1], x[0], y[0]);
        edges.add(line);


        for (int i = 0; i < edgeCount; i++)
        {
            this.edgeFlags.add(new Boolean(edgeFlags[i]));
        }

    }

    /**
     * Unboxes the flag appended at this position; flags are stored apart from edges, so this
     * throws when fewer flags than edges were added.
     */
    public final boolean isEdgeFlagged(int index)
    {
        return (Boolean) edgeFlags.get(index);
    }

    public final Vector2 getVertex(int index)
    {
        // vertex 1 is taken from the end of the first edge, which exists before the second edge does
        return (index == 1) ? ((Line) edges.get(0)).getEnd() : ((Line) edges.get(index)).getStart();
    }

    public final void clear()
    {
        edges.clear();
        edgeFlags.clear();
        edgeCount = 0;
        vertexPool.recycleAll();
        edgePool.recycleAll();
    }

    public final Line getEdge(int index)
    {
        return (Line) edges.get(index);
    }
}
