/*
 * Each frame, steps the Cooper scroller 4 units left while it is right of its target, then sets
 * the slide sprite's left UV to the share of the width it has covered.
 */
package com.solbelor.newslash.game;

import com.solbelor.glengine3d.core.event.NodeListener;

final class CooperScroller implements NodeListener
{
    final Cooper owner;

    CooperScroller(Cooper owner)
    {
        this.owner = owner;
    }

    @Override
    public final void update() {
        float threshold = this.owner.slideSprite.getWidth();
        float right = this.owner.slideSprite.getRight();
        // The target is right minus speed times width. For a width of 200 and speed 0.5 that is
        // 100 left of the edge, reached in 25 frames of 4 units, and the UV ends at 0.5.
        if (this.owner.scroller.getCenterX() > right - this.owner.speed * threshold) {
            this.owner.scroller.translate(-4.0F, 0.0F);
            this.owner.slideSprite.setUv(1.0F - (right - this.owner.scroller.getCenterX()) / threshold, 0.0F, 1.0F, 1.0F);
        }
    }
}
