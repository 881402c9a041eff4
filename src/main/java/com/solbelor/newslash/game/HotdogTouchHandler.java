/*
 * During state 2, turns finger movement into cuts on the board's outline. Each move tests the
 * segment from the previous touch to the current one against the outline, and the crossings
 * collect in cutPoints. The trail is drawn from those points, and each pair of pending points is
 * handed to the board as a slice. A successful slice bumps pieceCount and the label. Lifting the
 * finger, or a crossing on a flagged edge, discards the pending points.
 */
package com.solbelor.newslash.game;

import com.solbelor.glengine3d.core.event.touch.TouchHandler;
import com.solbelor.glengine3d.core.input.TouchInput;
import com.solbelor.glengine3d.math.shape.Line;
import com.solbelor.glengine3d.math.shape.Vector2;
import com.solbelor.newslash.geometry.Outline;
import com.solbelor.newslash.geometry.SliceMath;
import com.solbelor.newslash.geometry.SortedVertexList;
import com.solbelor.newslash.core.GameContext;

import java.util.ArrayList;

final class HotdogTouchHandler extends TouchHandler
{
    final HotdogMode owner;

    HotdogTouchHandler(HotdogMode hotdogMode)
    {
        this.owner = hotdogMode;
    }

    @Override
    public final boolean handle(TouchInput input)
    {
        if (this.owner.state == 2)
        {
            this.touchX = input.getX();
            this.touchY = input.getY();
            Outline shape = this.owner.objects.getShape();
            // inside is worked out again on every event from the current touch position.
            if (SliceMath.containsPoint(this.touchX, this.touchY, shape))
                this.inside = true;
            else
                this.inside = false;
            // sliced latches true once any event lands inside the shape and stays so until action
            // 1. Until then no crossings are gathered, and the end of the method keeps clearing
            // the trail.
            if (this.inside)
                this.sliced = true;
            switch (input.getAction())
            {
                case 0:
                    // Action 0 anchors the first segment at the touch point and drops any leftover
                    // trail and points.
                    this.downX = this.touchX;
                    this.downY = this.touchY;
                    this.owner.trail.clear();
                    this.cutPoints.clear();
                    break;
                case 1:
                    // Action 1 drops the latch, so the clearing block after the switch wipes the
                    // trail and pending points.
                    this.sliced = false;
                    break;
                case 2:
                    if (this.sliced)
                    {
                        // downX and downY hold the previous event's position (set after the
                        // switch), so each move tests only the newest stretch of the path.
                        Line line = new Line(this.downX, this.downY, this.touchX, this.touchY);
                        SortedVertexList newPoints = SliceMath.findCrossings(line, shape);
                        for (int i = 0; i < newPoints.size(); i++)
                        {
                            // A crossing on a flagged edge throws away everything gathered so far,
                            // including points added earlier in this loop. Crossings after it in
                            // the list are still added.
                            if (this.owner.objects.getShape().isEdgeFlagged(newPoints.getIndexAt(i)))
                            {
                                this.owner.trail.clear();
                                this.cutPoints.clear();
                            }
                            else
                            {
                                this.cutPoints.add(newPoints.getPoint(i));
                            }
                        }
                    }
                    // With exactly one pending point the cut has entered but not yet left. The
                    // trail follows the finger while it is inside; if the finger is outside, that
                    // lone point is dropped.
                    if (this.cutPoints.size() == 1)
                    {
                        if (this.inside)
                        {
                            Vector2 touchPoint = new Vector2(this.touchX, this.touchY);
                            this.owner.trail.drawSegment((Vector2)this.cutPoints.get(0), touchPoint);
                        }
                        else
                        {
                            this.cutPoints.clear();
                        }
                    }
                    else if (this.cutPoints.size() == 0)
                    {
                        this.owner.trail.clear();
                    }

                    // Pairs are consumed from the front. Result 4 clears everything, result 2
                    // drops only the first point so the second becomes the new start, and result 3
                    // is a cut that consumes both points. Any other result drops both. For
                    // example, [A,B,C] with result 3 leaves [C] for the next event.
                    while (this.cutPoints.size() > 1)
                    {
                        this.owner.trail.drawSegment((Vector2)this.cutPoints.get(0), (Vector2)this.cutPoints.get(1));
                        Vector2 hitPoint = new Vector2();
                        int result = this.owner.objects.slice(this.owner.trail.getMesh(), hitPoint);
                        if (result == 4)
                        {
                            this.owner.trail.clear();
                            this.cutPoints.clear();
                            continue;
                        }
                        if (result == 2)
                        {
                            this.cutPoints.remove(0);
                            continue;
                        }
                        if (result == 3)
                        {
                            GameContext.resources.cutSound.play();
                            this.cutPoints.remove(0);
                            this.cutPoints.remove(0);
                            this.owner.trail.clear();
                            this.owner.pieceCount += 1;
                            this.owner.piecesLabel.setText("     you have cut the \nhotdog to " + this.owner.pieceCount + " pieces");
                            continue;
                        }
                        this.cutPoints.remove(0);
                        this.cutPoints.remove(0);
                    }

                    break;
                default:
                    break;
            }
            
            // The current position becomes the start of the next event's segment, whatever the
            // action was.
            this.downX = this.touchX;
            this.downY = this.touchY;
            if (!this.sliced)
            {
                this.owner.trail.clear();
                this.cutPoints.size();
                this.cutPoints.clear();
            }
        }
        return false;
    }

    private float downX;
    private float downY;
    private float touchX;
    private float touchY;
    private boolean inside = false;
    private boolean sliced = false;
    /**
     * Raw list of Vector2 crossing points that are waiting to be paired into slices.
     */
    private ArrayList cutPoints = new ArrayList();
}
