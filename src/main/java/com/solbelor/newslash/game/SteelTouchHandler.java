/*
 * Slicing input for SteelMode. It follows the same segment and crossing rules as the hotdog
 * handler, but a crossing on a flagged edge counts as steel: it clears the cut and shows the flash
 * with a sound. While one point is pending, the trail is tested against the bubbles. A shielded
 * bubble loses its shield; an unshielded one freezes and starts the preview, which ends play. Each
 * slice updates hits, percent and Cooper speed, and cutting away more than 70% ends the round.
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
import com.solbelor.newslash.game.board.SlashBoard;
import com.solbelor.newslash.core.bubble.Bubble;
import com.solbelor.glengine3d.debug.Logger;

import java.util.ArrayList;

final class SteelTouchHandler extends TouchHandler
{
    final SteelMode owner;

    SteelTouchHandler(SteelMode steelMode)
    {
        this.owner = steelMode;
    }

    @Override
    public final boolean handle(TouchInput input)
    {
        // Only state 2 reacts, so input is ignored during the preview, after the result and after
        // exit.
        if (this.owner.state == 2)
        {
            this.touchX = input.getX();
            this.touchY = input.getY();
            Outline shape = this.owner.objects.getShape();
            if (SliceMath.containsPoint(this.touchX, this.touchY, shape))
                this.inside = true;
            else
                this.inside = false;
            // sliced latches true on the first event inside the shape and is only cleared by
            // action 1.
            if (this.inside)
                this.sliced = true;
            switch (input.getAction())
            {
                case 0:
                    // Action 0 anchors the segment and drops any leftover trail and points.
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
                        // The segment runs from the previous event's position to the current one,
                        // so only the newest stretch of the drag is tested.
                        Line line = new Line(this.downX, this.downY, this.touchX, this.touchY);
                        SortedVertexList newPoints = SliceMath.findCrossings(line, shape);
                        for (int i = 0; i < newPoints.size(); i++)
                            if (!this.owner.objects.getShape().isEdgeFlagged(newPoints.getIndexAt(i)))
                            {
                                this.cutPoints.add(newPoints.getPoint(i));
                            }
                            else
                            {
                                this.owner.trail.clear();
                                this.cutPoints.clear();
                                this.owner.flashEffect.setPosition(newPoints.getPoint(i).x, newPoints.getPoint(i).y);
                                this.owner.flashEffect.setVisible(true);
                                GameContext.resources.steelSound.play();
                            }
                    }
                    // With one pending point the trail follows the finger while it is inside;
                    // outside, the point is dropped. The bubble test below runs in either case.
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

                        SlashBoard board = this.owner.objects;
                        Line mesh = this.owner.trail.getMesh();
                        // 1: nothing hit, 2: shield hit, 3: bubble hit
                        int hitResult = 1;
                        // Only the first bubble whose body the trail mesh crosses is handled,
                        // because of the break.
                        for (int j = 0; j < board.bubbles.size(); j++)
                        {
                            Bubble bubble = (Bubble)board.bubbles.get(j);
                            if (SliceMath.bladeHitsEdge(bubble.getBody(), mesh))
                            {
                                if (bubble.isShielded())
                                {
                                    bubble.breakShield();
                                    hitResult = 2;
                                }
                                else
                                {
                                    bubble.freeze();
                                    mesh.reset();
                                    hitResult = 3;
                                }
                                break;
                            }
                        }
                        // Result 2 drops the pending point after a shield break. Result 3 switches
                        // the stage to state 1 through startPreview, so later touches are ignored
                        // until SteelTimer restarts.
                        switch (hitResult)
                        {
                            case 2:
                                GameContext.resources.shieldSound.play();
                                this.cutPoints.clear();
                                break;
                            case 3:
                                this.owner.startPreview();
                                this.owner.trail.draw();
                                break;
                            default:
                                break;
                        }
                    }
                    else if (this.cutPoints.size() == 0)
                    {
                        this.owner.trail.clear();
                    }
                    // Each pair is tried as a slice from the front of the list: result 4 is steel,
                    // 2 a failed slice that keeps the second point, and 3 a cut. Any other result
                    // drops both points with the miss sound.
                    while (this.cutPoints.size() > 1)
                    {
                        this.owner.trail.drawSegment((Vector2)this.cutPoints.get(0), (Vector2)this.cutPoints.get(1));
                        Vector2 hitPoint = new Vector2();
                        // The value before the slice is saved so that the share removed by this
                        // cut alone can be measured.
                        float previousThreshold = this.owner.objects.getThreshold();
                        int d = this.owner.objects.slice(this.owner.trail.getMesh(), hitPoint);
                        if (d == 4)
                        {
                            this.owner.trail.clear();
                            this.cutPoints.clear();

                            // On steel, slice fills hitPoint, and the flash is shown there.
                            this.owner.flashEffect.setPosition(hitPoint.x, hitPoint.y);
                            this.owner.flashEffect.setVisible(true);
                            GameContext.resources.steelSound.play();
                            continue;
                        }
                        if (d == 2)
                        {
                            Logger.log("slash fail");
                            GameContext.resources.missSound.play();
                            this.cutPoints.remove(0);
                            continue;
                        }
                        if (d == 3)
                        {
                            GameContext.resources.cutSound.play();
                            this.cutPoints.remove(0);
                            this.cutPoints.remove(0);
                            this.owner.trail.clear();
                            SteelMode stage = this.owner;
                            stage.hits += 1;
                            // With area 1000 and the threshold going from 800 to 500, f3 is 0.5
                            // and percent is 50. The drop of 0.3 is over 0.25, so a tool spawns. A
                            // later cut down to 250 gives 0.75, which is over 0.7 and shows the
                            // result.
                            float f3 = (this.owner.objects.getArea() - this.owner.objects.getThreshold()) / this.owner.objects.getArea();
                            this.owner.percent = (int) (this.owner.objects.getThreshold() * 100.0f / this.owner.objects.getArea());
                            this.owner.cooper.setSpeed(f3);
                            if ((previousThreshold - this.owner.objects.getThreshold()) / this.owner.objects.getArea() > 0.25F)
                                this.owner.flashHandler.spawn();
                            // showResult sets state 3. The loop still consumes any remaining pairs
                            // in this event, but later events are ignored.
                            if (f3 > 0.7F)
                                this.owner.showResult();
                            continue;
                        }
                        GameContext.resources.missSound.play();
                        this.cutPoints.remove(0);
                        this.cutPoints.remove(0);
                    }
                    break;
                default:
                    break;
            }

            // The current position becomes the start of the next event's segment.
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
    private ArrayList cutPoints = new ArrayList();
}
