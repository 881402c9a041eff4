/*
 * Particle source attached to the Cooper scroller. On each advance it takes the next particle from
 * the inherited array, restarts it with two random integers, gives it one of the two dot textures,
 * and moves the index on so that particles are reused in turn.
 */
package com.solbelor.newslash.game;

import com.solbelor.glengine3d.math.MathUtil;
import com.solbelor.glengine3d.scene.node.anim.Animation;
import com.solbelor.glengine3d.scene.node.anim.LoopingAnimation;
import com.solbelor.newslash.core.GameContext;

final class LightDotEmitter extends Animation
{
    final Cooper owner;

    public LightDotEmitter(Cooper owner)
    {
        super(GameContext.resources.uiRegion("light_dot1"));
        this.owner = owner;
    }

    @Override
    protected final void advance() {
        LoopingAnimation particle = this.particles[this.index];
        particle.reset(MathUtil.randomInt(-1, 1), MathUtil.randomInt(2, 5));
        particle.setTexture(GameContext.resources.uiRegion(this.dotTextures[MathUtil.randomInt(0, 2)]));
        // The index wraps to 0 after the last slot, so with 8 particles the order runs 6, 7, 0, 1
        // and so on.
        this.index += 1;
        if (this.index > this.particles.length - 1)
            this.index = 0;
    }

    private String[] dotTextures = { "light_dot1", "light_dot2" };
}
