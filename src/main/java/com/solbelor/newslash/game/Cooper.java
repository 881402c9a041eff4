/*
 * Builds a gauge from three quads stacked at y 350, plus a child node that carries a spark and
 * looping light dots. CooperScroller moves that child leftward each frame toward a target set by
 * speed, and it crops the slide sprite to match. reset and setSpeed are the only ways the stage
 * drives it.
 */
package com.solbelor.newslash.game;

import com.solbelor.glengine3d.scene.node.NodeFactory;
import com.solbelor.glengine3d.scene.node.shape.Quad;
import com.solbelor.newslash.core.GameContext;

public final class Cooper
{
    public Cooper(NodeFactory parent)
    {
        this.backSprite = parent.createQuad(GameContext.resources.uiRegion("cooper_back"));
        this.tintSprite = parent.createQuad(GameContext.resources.uiRegion("cooper"));
        this.tintSprite.setUv(0.0F, 0.0F, 0.3F, 1.0F);
        this.slideSprite = parent.createQuad(GameContext.resources.uiRegion("cooper"));
        // These UVs are the value CooperScroller computes when the scroller sits exactly at the
        // right edge, so the slide starts with nothing revealed.
        this.slideSprite.setUv(1.0F, 0.0F, 1.0F, 1.0F);
        this.backSprite.translate(0.0F, 350.0F);
        this.tintSprite.translate(0.0F, 350.0F);
        this.slideSprite.translate(0.0F, 350.0F);
        this.scroller = parent.createChild();
        this.scroller.createQuad(GameContext.resources.uiRegion("spark")).bringToFront();
        // The scroller starts at the slide's right edge and is vertically centred on it, which is
        // the start point CooperScroller measures from.
        this.scroller.setPosition(this.slideSprite.getRight(), this.slideSprite.getCenterY());
        this.lightDots = new LightDotEmitter(this);
        this.scroller.addChild(this.lightDots);
        this.lightDots.start();
        // With speed 0 the scroller test in CooperScroller is centreX > right, which is false at
        // the start position, so nothing moves until setSpeed raises it.
        this.speed = 0.0F;
        this.scroller.setListener(new CooperScroller(this));
    }

    public final void reset()
    {
        this.speed = 0.0F;
        this.slideSprite.setUv(1.0F, 0.0F, 1.0F, 1.0F);
        this.scroller.setPosition(this.slideSprite.getRight(), this.slideSprite.getCenterY());
    }

    /**
     * Speed is a fraction of the slide width: 0.5 lets the scroller travel half the width
     * leftward. It is not clamped here.
     */
    public final void setSpeed(float speed)
    {
        this.speed = speed;
    }

    /**
     * speed, slideSprite and scroller are package-private so that CooperScroller can read and move
     * them every frame.
     */
    float speed;
    Quad slideSprite;
    NodeFactory scroller;
    private Quad backSprite;
    private Quad tintSprite;
    private LightDotEmitter lightDots;
}
