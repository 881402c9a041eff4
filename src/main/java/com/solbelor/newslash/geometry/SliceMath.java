/*
 * Geometry routines that slice polygons held in Outline and bounce moving circles off their edges.
 * findCrossings runs a blade line across every edge and collects the crossing points in a
 * SortedVertexList ordered along the blade's direction, each tagged with its edge index;
 * splitPolygonAt then uses the first two crossings to cut an outline into two. containsPoint tests
 * inside or outside by counting ray crossings, and polygonArea gives a signed area. sliceBubble
 * and bladeHitsEdge test a circle, given as a Vector3 of x, y and radius z, against edges;
 * sliceBubble writes into one static scratch line that every call shares.
 */
package com.solbelor.newslash.geometry;

import com.solbelor.glengine3d.util.Triangulator;
import com.solbelor.glengine3d.math.shape.Line;
import com.solbelor.glengine3d.math.shape.Vector2;
import com.solbelor.newslash.core.bubble.Bubble;

public  final class SliceMath
{
    private static Line scratchEdge = new Line();

    /**
     * Sums the trapezoid under each edge, (x2 − x1)(y1 + y2)/2, giving a signed area: the square
     * (0,0),(1,0),(1,1),(0,1) sums 0 + 0 − 1 + 0 = −1, and the reverse order gives +1.
     */
    public static float polygonArea(Outline outline)
    {
        float area = 0;
        for (int i = 0; i < outline.getEdgeCount(); i++)
        {
            Line edge = outline.getEdge(i);
            float x1 = edge.getStart().x;
            float y1 = edge.getStart().y;
            float x2 = edge.getEnd().x;
            float y2 = edge.getEnd().y;
            area += (x2 - x1) * (y2 + y1) / 2;
        }
        return area;
    }

    /**
     * Perpendicular distance from (x, y) to the infinite line lineA·x + lineB·y + lineC = 0
     * through the edge; the segment's end points play no part here.
     */
    private static float distanceToLine(float x, float y, Line edge)
    {

        return (float) (Math.abs(((edge.lineA * x) + (edge.lineB * y) + edge.lineC)) / Math.hypot(edge.lineA, edge.lineB));
    }


    /**
     * The list order follows the blade from its start toward its end, so index 0 is the crossing
     * nearest the start side. A lineB of 0 marks a vertical blade, sorted by y; any other blade is
     * sorted by x. A zero-length blade returns an empty list without testing any edge.
     */
    public static SortedVertexList findCrossings(Line blade, Outline outline)
    {
        SortedVertexList points;
        if (isSamePoint(blade.getStart(), blade.getEnd()))
        {
            points = new SortedVertexList(1);
        }
        else
        {
            if (blade.lineB == 0)
            {
                // vertical line
                if (compareByY(blade.getStart(), blade.getEnd()) < 0)
                {
                    points = new SortedVertexList(3);
                }
                else
                {
                    points = new SortedVertexList(4);
                }
            }
            else
            {
                if (compareByX(blade.getStart(), blade.getEnd()) < 0)
                {
                    points = new SortedVertexList(1);
                }
                else
                {
                    points = new SortedVertexList(2);
                }
            }
            for (int i = 0; i < outline.getEdgeCount(); i++)
            {
                Line edge = outline.getEdge(i);
                Vector2 point = new Vector2();
                // A crossing on an edge's end point is skipped because that point is also the next
                // edge's start, so a cut through a vertex is recorded once, under the edge that
                // starts there.
                if (Triangulator.intersect(blade, edge, point) && !isSamePoint(point, outline.getEdge(i).getEnd()))
                    points.insert(point, i);
            }
        }
        return points;
    }

    // casts a horizontal ray to the left and counts the edges it crosses
    public static boolean containsPoint(float x, float y, Outline outline)
    {
        float err = 0.001f;
        // The ray runs from (x, y) leftwards to x = −100.
        Line sightLine = new Line(x, y, -100, y);
        Vector2 intPoint = new Vector2();
        int intCount = 0;
        for (int i = 0; i < outline.getEdgeCount(); i++)
        {
            // Edges with lineA near zero are horizontal, parallel to the ray, and are left out of
            // the count.
            if (Math.abs(outline.getEdge(i).lineA) < err)
                continue;
            boolean intersects = Triangulator.intersect(sightLine, outline.getEdge(i), intPoint);
            if (intersects)
            {
                // A hit on a vertex counts only when that vertex is the upper end of its edge:
                // where the outline passes through the ray's height it counts once, at a local
                // peak twice, and at a local dip not at all, which keeps the parity right.
                if (isSamePoint(outline.getEdge(i).getStart(), intPoint))
                {
                    if (outline.getEdge(i).getStart().y > outline.getEdge(i).getEnd().y)
                    {
                        intCount++;
                    }
                }
                else if (isSamePoint(outline.getEdge(i).getEnd(), intPoint))
                {
                    if (outline.getEdge(i).getEnd().y > outline.getEdge(i).getStart().y)
                    {
                        intCount++;
                    }
                }
                else
                {
                    intCount++;
                }
            }
        }
        return intCount % 2 == 1;
    }


    /**
     * Points match when both coordinates differ by less than 0.001; a null on either side never
     * matches.
     */
    public static boolean isSamePoint(Vector2 a, Vector2 b)
    {
        float err = 0.001f;
        if (a == null || b == null)
            return false;
        return (Math.abs(a.x - b.x) < err && Math.abs(a.y - b.y) < err);
    }

    /**
     * Tests the bubble's next position, its body plus one step of speed, against each edge in
     * order, using body z as the radius. At the first edge that is hit and faced, the speed is
     * reflected and true is returned, while the body position is left unchanged; false means no
     * edge bounced it.
     */
    public static boolean sliceBubble(Bubble bubble, Outline outline)
    {
        for (int i = 0; i < outline.getEdgeCount(); i++)
        {
            Line edge = outline.getEdge(i);
            Vector3 body = bubble.getBody();
            Vector3 next = new Vector3(body.getX(), body.getY(), body.getZ());
            next.translate(bubble.getSpeedX(), bubble.getSpeedY());
            boolean hit = false;
            float a = next.getX();
            float b = next.getY();
            if (distanceToLine(a, b, edge) < next.getZ())
            {
                // dA and dB are start − end, so negA and −dB form the edge direction (end −
                // start); d1 below is its dot product with centre − start, and d2 with centre −
                // end.
                float dA = edge.getStart().x - edge.getEnd().x;
                float dB = edge.getStart().y - edge.getEnd().y;
                float negA = -dA;
                // opposite signs mean the centre projects between the two ends of the edge
                float d1 = negA * a - dB * b - edge.getStart().x * negA + edge.getStart().y * dB;
                float d2 = negA * a - dB * b - negA * edge.getEnd().x + dB * edge.getEnd().y;
                // When the projection falls outside the segment, the circle can still touch one of
                // its end points, tested by squared distance against the squared radius.
                if (d2 * d1 < 0)
                {
                    hit = true;
                }
                else if ((edge.getStart().x - a) * (edge.getStart().x - a) + (edge.getStart().y - b) * (edge.getStart().y - b) < next.getZ() * next.getZ())
                {
                    hit = true;
                }
                else if ((edge.getEnd().x - a) * (edge.getEnd().x - a) + (edge.getEnd().y - b) * (edge.getEnd().y - b) < next.getZ() * next.getZ())
                {
                    hit = true;
                }
            }
            else
            {
                // When the next centre is farther from the line than the radius, the step from the
                // current centre to the next one is checked against the edge, so a bubble that
                // jumps across the edge in one step is still caught.
                scratchEdge.setPoints(bubble.getBody().getX(), bubble.getBody().getY(), a, b);
                hit = Triangulator.intersect(scratchEdge, edge, null);
            }
            if (hit)
            {
                float speedX = bubble.getSpeedX();
                float speedY = bubble.getSpeedY();
                // Cross product of the edge direction with the speed; only a positive value
                // bounces, and a hit with the other sign falls through to later edges.
                float vertex = (edge.getEnd().x - edge.getStart().x) * speedY - speedX * (edge.getEnd().y - edge.getStart().y);
                if (vertex > 0)
                {
                    // reflect the speed across the edge
                    Line line = outline.getEdge(i);
                    double dx = bubble.getSpeedX();
                    double dy = bubble.getSpeedY();
                    // (lineB, −lineA) runs along the line, so these two values form the unit edge
                    // direction. The speed is projected onto it as (dx1, dy1) and mirrored as
                    // 2·projection − speed; on a horizontal edge, speed (3, −4) projects to (3, 0)
                    // and becomes (3, 4).
                    double normalized_k = line.lineB / Math.hypot(line.lineB, -line.lineA);
                    double normalized_b = -line.lineA / Math.hypot(line.lineB, -line.lineA);
                    double dx1 = (dx * normalized_k + dy * normalized_b) * normalized_k;
                    double dy1 = (dx * normalized_k + dy * normalized_b) * normalized_b;
                    double dx2 = dx1 - (dx - dx1);
                    double dy2 = dy1 - (dy - dy1);
                    bubble.setSpeed((float) dx2, (float) dy2);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same circle-against-segment test as the near branch of sliceBubble, for a still circle at
     * (x, y) with radius z: true when the centre lies within z of the line and either projects
     * between the ends or lies within z of an end.
     */
    public static boolean bladeHitsEdge(Vector3 blade, Line edge)
    {
        float dist = distanceToLine(blade.getX(), blade.getY(), edge);
        float a = blade.getX();
        float b = blade.getY();
        if (dist < blade.getZ())
        {
            float dA = edge.getStart().x - edge.getEnd().x;
            float dB = edge.getStart().y - edge.getEnd().y;
            float negA = -dA;
            // opposite signs mean the centre projects between the two ends of the edge
            float d1 = negA * a - dB * b - edge.getStart().x * negA + edge.getStart().y * dB;
            float d2 = negA * a - dB * b - negA * edge.getEnd().x + dB * edge.getEnd().y;
            if (d2 * d1 < 0)
            {
                return true;
            }
            if ((edge.getStart().x - a) * (edge.getStart().x - a) + (edge.getStart().y - b) * (edge.getStart().y - b) < blade.getZ() * blade.getZ())
            {
                return true;
            }
            if ((edge.getEnd().x - a) * (edge.getEnd().x - a) + (edge.getEnd().y - b) * (edge.getEnd().y - b) < blade.getZ() * blade.getZ())
            {
                return true;
            }
        }
        return false;
    }


    /**
     * Cuts oldPolygon along the first two crossings in blade, ordered by edge index so that i1 ≤
     * i2. thisPolygonAlias gets vertices 0..i1, the two cut points, then vertices i2+1..end; p2
     * gets the first cut point, vertices i1+1..i2, then the second. For a square cut through edges
     * 0 and 2 at p and q, this gives v0, p, q, v3 and p, v1, v2, q. Both outputs are appended to,
     * so they must start empty.
     */
    public static boolean splitPolygonAt(Outline oldPolygon, SortedVertexList blade, Outline thisPolygonAlias, Outline p2)
    {
        boolean ok = false;
        if (blade.size() >= 2)
        {
            try
            {
                Vector2 p1 = blade.getPoint(0);
                Vector2 p2Z = blade.getPoint(1);
                int i1 = blade.getIndexOf(p1);
                int i2 = blade.getIndexOf(p2Z);
                if (i1 > i2)
                {
                    Vector2 temp = p1;
                    p1 = p2Z;
                    p2Z = temp;
                    i1 = blade.getIndexOf(p1);
                    i2 = blade.getIndexOf(p2Z);
                }

                // Each flag follows its vertex and tags the edge that leaves it, so the edge from
                // vertex i1 to p1, which lies on old edge i1, keeps that edge's flag.
                for (int i = 0; i < i1 + 1; i++)
                {
                    thisPolygonAlias.addVertex(oldPolygon.getEdge(i).getStart());
                    thisPolygonAlias.addFlag(oldPolygon.isEdgeFlagged(i));
                }
                // A cut point on the vertex just added is dropped, and so is its flag, keeping flag
                // i on edge i.
                int kept = thisPolygonAlias.getEdgeCount();
                thisPolygonAlias.addVertex(p1);
                thisPolygonAlias.addVertex(p2Z);
                while (kept++ < thisPolygonAlias.getEdgeCount())
                    thisPolygonAlias.addFlag(false);
                for (int i = i2 + 1; i < oldPolygon.getEdgeCount(); i++)
                {
                    thisPolygonAlias.addVertex(oldPolygon.getEdge(i).getStart());
                    thisPolygonAlias.addFlag(oldPolygon.isEdgeFlagged(i));
                }

                p2.addVertex(p1);
                p2.addFlag(false);
                for (int i = i1 + 1; i <= i2; i++)
                {
                    p2.addVertex(oldPolygon.getEdge(i).getStart());
                    p2.addFlag(oldPolygon.isEdgeFlagged(i));
                }
                p2.addVertex(p2Z);
                // The closing edge of p2, from p2Z back to p1, is the cut itself.
                p2.addFlag(false);
            }
            catch (Exception ex)
            {
                // Any exception while reading the lists, such as a point that getIndexOf cannot
                // find, is printed and reported as a failed split, leaving the outputs partly
                // filled.
                ex.printStackTrace();
                return false;
            }

            ok = true;
            // The split fails when either half has fewer than three vertices, as when both
            // crossings lie on one edge (i1 == i2) and p2 holds only the two cut points.
            if (thisPolygonAlias.getEdgeCount() < 3 || p2.getEdgeCount() < 3)
                ok = false;
        }
        return ok;
    }


    /**
     * Sign of a.x − b.x via Triangulator.sign; SortedVertexList uses it as the comparator for its
     * x orders.
     */
    public static int compareByX(Vector2 a, Vector2 b)
    {
        return Triangulator.sign(a.x - b.x);
    }

    public static int compareByY(Vector2 a, Vector2 b)
    {
        return Triangulator.sign(a.y - b.y);
    }
}
