/*
 * Holds the polygon of the current level and cuts it along player lines. setLevel loads the
 * background texture and builds the level: a full-screen canvas sprite, a pooled polygon with its
 * starting area, and bubbles placed from the level record. slice splits the polygon at pairs of
 * line crossings. It keeps the piece that holds every bubble, or the larger piece when there are
 * none, and turns the other piece into a falling, fading stroke. Strokes use child tag 2 and
 * bubbles tag 1, which reset relies on to tear down. stop additionally unloads the background.
 */
package com.solbelor.newslash.game.board;

import com.solbelor.glengine3d.gl.texture.Texture;
import com.solbelor.glengine3d.gl.texture.TextureManager;
import com.solbelor.glengine3d.math.shape.Line;
import com.solbelor.glengine3d.math.shape.Vector2;
import com.solbelor.glengine3d.action.ActionPool;
import com.solbelor.glengine3d.scene.node.NodeFactory;
import com.solbelor.glengine3d.scene.node.shape.MeshSprite;
import com.solbelor.newslash.core.GameContext;
import com.solbelor.newslash.core.bubble.Bubble;
import com.solbelor.newslash.game.LevelManager;
import com.solbelor.newslash.game.ScoreRecord;
import com.solbelor.newslash.geometry.Outline;
import com.solbelor.newslash.geometry.SliceMath;
import com.solbelor.newslash.geometry.SortedVertexList;
import com.solbelor.newslash.pool.Pools;

import java.util.ArrayList;

public final class SlashBoard {

    /**
     * Polygon area fixed at build time; slice never changes it.
     */
    private float              area;
    /**
     * Starts equal to area and becomes the kept piece's area after each accepted cut, capping how
     * large either piece of a later split may be.
     */
    private float              threshold;
    private Texture            background = null;

    public ArrayList bubbles;
    private Outline currentShape;
    private NodeFactory           scene;
    private MeshSprite             stroke;

    /**
     * Sets up a cut-off piece to drift with velocity (0, 7) and gravity -2 while fading from
     * opaque to alpha 0. ReleaseTask then recycles the sprite when the action completes.
     */
    private void initStroke(final MeshSprite stroke) {
        stroke.setVelocity(0, 7);
        stroke.setGravity(-2);

        final int[] colors = {
                20
        };
        ActionPool.getInstance().playCurve(stroke, colors,
                new float[][] {
                 {
                         1, 1, 1, 1
                 }, {
                         1, 1, 1, 0
                 }
                });

        stroke.setActionCallback(new ReleaseTask(this, stroke));
    }

    public SlashBoard(final NodeFactory scene) {
        this.scene = scene.createChild();
        this.scene.setVisible(false);

        bubbles = new ArrayList();
    }

    /**
     * Needs background already set, because createCanvas draws from it; start depends on an
     * earlier setLevel for that.
     */
    private void buildLevel(final int index) {
        final ScoreRecord level = LevelManager.levels[index];

        stroke = createCanvas();

        // Tag 2 lets reset remove this canvas together with every cut-off stroke.
        this.scene.addChild(stroke, 2);

        final float[] xs = level.xs;
        final float[] ys = level.ys;
        final boolean[] visible = level.visible;

        for (int i = 0; i < xs.length; i++) {
            stroke.setOffset(xs[i], ys[i]);
        }

        this.currentShape = Pools.polygonPool.obtainPolygon();
        this.currentShape.setPolygon(xs, ys, visible);

        this.area = SliceMath.polygonArea(this.currentShape);
        // The first cut is checked against the whole area.
        this.threshold = this.area;

        // In version 1 records, angles holds four counts: big bubbles, huge bubbles, khepri, and
        // khepri pairs. The offset arrays are consumed in one running sequence; for example,
        // angles {2,1,0,0} uses offsets 0 and 1 for big bubbles and offset 2 for the huge one.
        if (level.version == 1) {
            final float[] angles = level.angles;
            final float[] offsetsX = level.offsetsX;
            final float[] offsetsY = level.offsetsY;

            int offset = 0;

            for (int i = 0; i < angles[0]; i++) {
                this.addBubble(Pools.bigBubblePool.obtainBigBubble(), offsetsX[offset], offsetsY[offset]);
                offset++;
            }

            for (int i = 0; i < angles[1]; i++) {
                this.addBubble(Pools.hugeBubblePool.obtainHugeBubble(), offsetsX[offset], offsetsY[offset]);
                offset++;
            }

            for (int i = 0; i < angles[2]; i++) {
                this.addBubble(Pools.khepriPool.obtainKhepri(), offsetsX[offset], offsetsY[offset]);

                offset++;
            }

            for (int i = 0; i < angles[3]; i++) {
                this.addBubble(Pools.khepriPairPool.obtainKhepriPair(), offsetsX[offset],
                        offsetsY[offset]);
                offset++;
            }
        }

        // Hidden by reset and shown only after the level is fully built.
        scene.setVisible(true);
    }

    /**
     * Sprites are removed from the scene before their pools are cleared. bubbles is emptied so
     * slice sees no bubbles.
     */
    private void reset() {
        scene.removeChildrenByTag(2);
        Pools.polygonSpritePool.clear();

        scene.removeChildrenByTag(1);

        Pools.bigBubblePool.clear();
        Pools.hugeBubblePool.clear();
        Pools.khepriPool.clear();
        Pools.khepriPairPool.clear();

        Pools.polygonPool.clear();

        bubbles.clear();
        scene.setVisible(false);
    }

    /**
     * Every canvas covers the same 480 by 854 rectangle of the background at full white, so a
     * piece shows the part of the image under its vertices.
     */
    private MeshSprite createCanvas() {
        final MeshSprite canvas = Pools.polygonSpritePool.obtainPolygonSprite();
        canvas.setRect(background, 0, 0, 480, 854);
        canvas.invalidate();

        canvas.setColor(1, 1, 1, 1);

        return canvas;
    }

    // Cuts the current shape along the line; 4 means a crossing hit a vertex (its point goes to
    // failSection), 1 means no cut was made, 2 and 3 report what crossings were left over.
    public final int slice(final Line line,
            final Vector2 failSection) {
        final SortedVertexList list = SliceMath.findCrossings(line, this.currentShape);

        if (list.size() > 0) {
            Outline a;
            Outline b;
            Vector2 s;

            for (int i = 0; i < list.size(); i++) {
                // Checked before any split, so a hit on a flagged edge returns with the shape
                // untouched.
                if (this.currentShape.isEdgeFlagged(list.getIndexAt(i))) {
                    s = list.getPoint(i);
                    failSection.set(s.x, s.y);

                    return 4;
                }
            }

            // Crossings are used in pairs. An accepted cut drops two, and a split failing the area
            // check, or a pair that cannot be split, drops one so the next pair is tried.
            while (list.size() > 1) {
                a = Pools.polygonPool.obtainPolygon();
                b = Pools.polygonPool.obtainPolygon();

                if (SliceMath.splitPolygonAt(this.currentShape, list, a, b)) {
                    float areaA;
                    float areaB;

                    areaA = SliceMath.polygonArea(a);
                    areaB = SliceMath.polygonArea(b);

                    // For example, with threshold 1000 a split of 600 and 400 passes, and 600
                    // becomes the new threshold.
                    if (areaA > this.threshold || areaB > this.threshold) {
                        Pools.polygonPool.recycle(a);
                        Pools.polygonPool.recycle(b);
                        list.removeFirst();

                        continue;
                    }

                    boolean canClip = false;
                    boolean saveA = false;

                    // With no bubbles the larger piece is kept; on equal areas saveA stays false
                    // and b is kept.
                    if (bubbles.size() == 0) {
                        canClip = true;
                        saveA = areaA > areaB;
                    } else {
                        canClip = true;
                        Bubble bubble;

                        // The first bubble decides the side. Every later bubble must lie on that
                        // same side, otherwise canClip turns false; for example, bubble 0 inside a
                        // and bubble 1 outside a blocks the cut.
                        for (int i = 0; i < bubbles.size(); i++) {
                            bubble = (Bubble) bubbles.get(i);

                            if (!SliceMath.containsPoint(bubble.getX(), bubble.getY(), a)) {
                                if (i == 0) {
                                    saveA = false;
                                } else if (saveA) {
                                    canClip = false;

                                    break;
                                }
                            } else {
                                if (i == 0) {
                                    saveA = true;
                                } else if (!saveA) {
                                    canClip = false;

                                    break;
                                }
                            }
                        }
                    }

                    final Outline discardedToo;
                    final Outline discarded;

                    // The kept piece becomes currentShape and the existing stroke is redrawn from
                    // its vertices. The other piece gets a new tag-2 canvas that falls away, and
                    // threshold drops to the kept area.
                    if (canClip) {
                        if (!saveA) {
                            discardedToo = this.currentShape;
                            this.currentShape = b;

                            stroke.invalidate();

                            for (int i = 0; i < currentShape.getEdgeCount(); i++) {
                                stroke.addPoint(currentShape.getVertex(i));
                            }

                            final MeshSprite newStroke = createCanvas();

                            newStroke.invalidate();

                            for (int i = 0; i < a.getEdgeCount(); i++) {
                                newStroke.addPoint(a.getVertex(i));
                            }

                            scene.addChild(newStroke, 2);

                            initStroke(newStroke);

                            discarded = a;
                            this.threshold = areaB;
                        } else {
                            // A is OK
                            discarded = this.currentShape;
                            this.currentShape = a;

                            stroke.invalidate();
                            for (int i = 0; i < currentShape.getEdgeCount(); i++) {
                                stroke.addPoint(currentShape.getVertex(i));
                            }

                            final MeshSprite newStroke = createCanvas();
                            newStroke.invalidate();

                            for (int i = 0; i < b.getEdgeCount(); i++) {
                                newStroke.addPoint(b.getVertex(i));
                            }

                            scene.addChild(newStroke, 2);
                            initStroke(newStroke);

                            discardedToo = b;
                            this.threshold = areaA;
                        }

                        Pools.polygonPool.recycle(discarded);
                        Pools.polygonPool.recycle(discardedToo);

                        // An accepted cut consumes both crossings of the pair.
                        list.removeFirst();
                        list.removeFirst();
                    } else {
                        Pools.polygonPool.recycle(a);
                        Pools.polygonPool.recycle(b);

                        // A cut that would separate bubbles stops slicing at once; earlier pairs
                        // already cut in this call stay cut.
                        return 1;
                    }
                } else {
                    Pools.polygonPool.recycle(a);
                    Pools.polygonPool.recycle(b);
                    list.removeFirst();
                }
            }

            // The loop leaves 1 or 0 crossings: an odd crossing left over gives 2, and none gives
            // 3.
            if (list.size() == 1) {
                return 2;
            } else {
                return 3;
            }
        } else {
            return 1;
        }
    }

    /**
     * Rebuilds the level at the stage screen's current index and keeps the background loaded by
     * setLevel.
     */
    public final void start() {
        reset();
        this.buildLevel(GameContext.stageScreen.stages.currentIndex);
    }

    public final void stop() {
        reset();

        // Unloaded after reset has detached every canvas that draws from it.
        TextureManager.getInstance().unload(this.background);

        this.background = null;
    }

    public final void setLevel(final int index) {
        // The level record's bestScore value is used as the texture resource id.
        this.background = GameContext.getTexture(LevelManager.levels[index].bestScore);

        buildLevel(index);
    }

    /**
     * Removed from bubbles first, so later slice checks no longer count this bubble.
     */
    public final void removeBubble(final Bubble bubble) {
        this.bubbles.remove(bubble);
        this.scene.removeChild(bubble.spriteManager);

        bubble.breakBubble();
    }

    /**
     * Tag 1 lets reset remove every bubble sprite at once; the bubble list feeds the side check in
     * slice.
     */
    public final void addBubble(final Bubble bubble, final float x, final float y) {
        this.bubbles.add(bubble);
        this.scene.addChild(bubble.spriteManager, 1);

        bubble.spriteManager.setPosition(x, y);
    }

    public final Outline getShape() {
        return currentShape;
    }

    public final float getArea() {
        return area;
    }

    public final float getThreshold() {
        return threshold;
    }
}
