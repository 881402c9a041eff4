package com.solbelor.glengine3d.gl.texture;

/**
 * A pixel rectangle of a texture. The texture coordinates run from the image's top (v1) to its
 * bottom (v2). A flipped region is stored turned by 90 degrees and is drawn turned back.
 */
public final class TextureRegion {
    private final Texture texture;
    private final float x, y, width, height;
    private final boolean flipped;

    public TextureRegion(Texture texture, float x, float y, float width, float height, boolean flipped) {
        this.texture = texture;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.flipped = flipped;
    }

    public final int getTextureId() {
        return this.texture.getTextureId();
    }

    public final float getU1() {
        return this.x / this.texture.width;
    }

    public final float getV1() {
        return this.y / this.texture.height;
    }

    public final float getU2() {
        return (this.x + this.width) / this.texture.width;
    }

    public final float getV2() {
        return (this.y + this.height) / this.texture.height;
    }

    /** Width in texture coordinates. */
    public final float getRegionWidth() {
        return this.width / this.texture.width;
    }

    /** Height in texture coordinates. */
    public final float getRegionHeight() {
        return this.height / this.texture.height;
    }

    /** Width in pixels, as stored in the texture. */
    public final float getDisplayWidth() {
        return this.width;
    }

    /** Height in pixels, as stored in the texture. */
    public final float getDisplayHeight() {
        return this.height;
    }

    /** Left edge in the texture, in pixels. */
    public final float getX() {
        return this.x;
    }

    /** Top edge in the texture, in pixels. */
    public final float getY() {
        return this.y;
    }

    public final boolean isFlipped() {
        return this.flipped;
    }
}
