/*
 * Per-level data: point arrays, a model texture and the stored score, with percent derived from
 * the score by setScore. The constructors set version 3, 2 or 1 depending on which arrays they
 * receive. The two array constructors flip y values into a 854-high frame by storing 854 minus y.
 */
package com.solbelor.newslash.game;

import com.solbelor.glengine3d.gl.texture.Texture;

public final class ScoreRecord {
    public float[] angles;
    public boolean[] visible;
    public float[] xs;
    public float[] ys;
    public float[] offsetsX;
    public float[] offsetsY;
    public Texture model;
    public int bestScore = -1;
    int score = 0;
    private int percent = 0;
    public final int version;

    public ScoreRecord() {
        this.version = 3;
    }

    ScoreRecord(float[] x, float[] y) {
        this.xs = x;
        this.ys = y;
        for (int i = 0; i < this.ys.length; i++) {
            // The array is flipped in place, so the caller's array is changed too: an input y of
            // 100 becomes 754.
            this.ys[i] = 854.0f - this.ys[i];
        }
        this.visible = new boolean[x.length];
        for (int i2 = 0; i2 < x.length; i2++) {
            this.visible[i2] = false;
        }
        this.version = 2;
    }

    ScoreRecord(float[] x, float[] y, boolean[] visible, float[] angles, float[] offsetsX, float[] offsetsY) {
        this.xs = x;
        this.ys = y;
        this.visible = visible;
        this.angles = angles;
        this.offsetsX = offsetsX;
        this.offsetsY = offsetsY;
        for (int i = 0; i < this.ys.length; i++) {
            this.ys[i] = 854.0f - this.ys[i];
        }
        for (int i2 = 0; i2 < this.offsetsY.length; i2++) {
            // offsetsY gets the same 854 flip as ys, but offsetsX is stored unchanged.
            this.offsetsY[i2] = 854.0f - this.offsetsY[i2];
        }
        this.version = 1;
    }

    public final int getPercent() {
        return this.percent;
    }

    public final void setScore(int score) {
        this.score = score;
        // percent uses the same cap as the stages' rating. 2550 gives 25, and any score of 10000
        // or more gives 100.
        if (score > 10000) {
            this.percent = 100;
        } else {
            this.percent = (int) (score / 100.0f);
        }
    }

    public final int getScore() {
        return this.score;
    }
}
