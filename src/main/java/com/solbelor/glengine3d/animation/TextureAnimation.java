/*
 * Animation that cycles through its own copy of an array of texture regions, with one region per
 * update tick.
 */
package com.solbelor.glengine3d.animation;

import com.solbelor.glengine3d.gl.texture.TextureRegion;

public final class TextureAnimation extends Animation {
    private TextureRegion[] regions;

    public TextureAnimation(TextureRegion[] regions,
            Frame frame) {
        // Every region lasts exactly one tick, so each update advances one region.
        int[] durations = new int[regions.length];
        for (int i = 0; i < durations.length; i++) {
            durations[i] = 1;
        }
        super.setFrames(regions.length, durations);
        this.regions = new TextureRegion[this.frameCount];
        for (int i = 0; i < this.frameCount; i++) {
            this.regions[i] = regions[i];
        }
        super.setFrame(frame);
    }

    /**
     * Replaces only the first region; the others stay as constructed.
     */
    public final void setRegion(TextureRegion region) {
        this.regions[0] = region;
    }

    public final TextureRegion getRegion() {
        return this.regions[this.frameIndex];
    }
}
