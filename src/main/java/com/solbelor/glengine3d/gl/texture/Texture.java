package com.solbelor.glengine3d.gl.texture;

/**
 * One GL texture. Its id is 0 until the GL thread has uploaded it and changes after a lost
 * context, so users read it through getTextureId each time.
 */
public final class Texture {
    int id;
    final int width;
    final int height;
    /** The drawable it is loaded from, or 0 for a blank texture. */
    final int resourceId;

    Texture(int width, int height, int resourceId) {
        this.width = width;
        this.height = height;
        this.resourceId = resourceId;
    }

    public final int getTextureId() {
        return this.id;
    }

    /** Width in pixels. */
    public final int getWidth() {
        return this.width;
    }
}
