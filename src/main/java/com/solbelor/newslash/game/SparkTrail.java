/*
 * Draws a dotted trail of spark quads along a segment and then scatters them with a fading
 * animation. drawSegment places one cached quad every 12 pixels under a private child node. draw
 * then gives each placed quad a random direction and plays the fade curve on the whole node. clear
 * empties both the line and the node.
 */
package com.solbelor.newslash.game;

import android.util.FloatMath;

import com.solbelor.glengine3d.math.MathUtil;
import com.solbelor.glengine3d.math.shape.Line;
import com.solbelor.glengine3d.math.shape.Vector2;
import com.solbelor.glengine3d.action.ActionPool;
import com.solbelor.glengine3d.scene.node.NodeFactory;
import com.solbelor.glengine3d.scene.node.shape.Quad;
import com.solbelor.newslash.core.GameContext;

import java.util.ArrayList;

public final class SparkTrail {
    private Line       line;

    private NodeFactory          node;
    private ArrayList            sparks;

    /**
     * Passed to playCurve together with sparkColors; the two colour rows go from opaque white to
     * alpha 0, so the sparks fade out.
     */
    private int[] sparkCounts = {
            20
    };

    private float[][] sparkColors = {
            {
                    1, 1, 1, 1
            }, {
                    1, 1, 1, 0
            }
    };

    public SparkTrail(final NodeFactory scene) {
        this.line = new Line();
        this.sparks = new ArrayList();

        this.node = scene.createChild();

    }

    public final void clear() {
        line.reset();
        node.clearChildren();
    }

    public final void drawSegment(final Vector2 start, final Vector2 end) {
        line.setPoints(start, end);

        node.clearChildren();
        // spark on the line
        float x = start.x;
        float y = start.y;

        // Truncated length over 12; for example, a 30-pixel segment gives count 2 with steps of 15
        // pixels. Under 12 pixels count is 0: the float division then yields infinity or NaN but
        // throws nothing, and no spark is placed.
        final int count = (int) ((float) Math.hypot(end.x - start.x, end.y - start.y) / 12);
        final float dx = (end.x - start.x) / count;
        final float dy = (end.y - start.y) / count;

        // grow the spark cache so that there is one spark for every 12 pixels
        final int existing = sparks.size();

        // Only the shortfall is created, so quads are reused across calls and the cache never
        // shrinks.
        for (int i = 0; i < count - existing; i++) {
            final Quad spark = new Quad(GameContext.resources.uiRegion("spark"));
            spark.setScale(0.6f);

            this.sparks.add(spark);
        }

        for (int i = 0; i < count; i++) {
            final Quad spark = (Quad) sparks.get(i);
            // Reused quads keep earlier transforms, for example the scale and velocity set by
            // draw, so they are reset before being repositioned.
            spark.resetTransform();

            node.addChild(spark);
            spark.setPosition(x, y);
            x += dx;
            y += dy;
        }
    }

    public final void draw() {
        float angle;

        // Each spark gets speed 10 in a random direction; only quads currently under the node are
        // moved.
        for (int i = 0; i < this.node.getChildCount(); i++) {
            angle = MathUtil.randomFloat(3.1415927F);
            this.node.getChild(i).setVelocity(10 * FloatMath.cos(angle), 10 * FloatMath.sin(angle));
        }

        ActionPool.getInstance().playCurve(this.node, sparkCounts, sparkColors);
    }

    public final Line getMesh() {
        return line;
    }
}
