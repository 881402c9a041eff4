/*
 * Keeps, for each texture, a map from a rectangle key to its region, so equal rectangles on one
 * texture yield the same object. clear drops the singleton along with every cached region.
 */
package com.solbelor.glengine3d.gl.texture;

import java.util.HashMap;

/**
 * Hands out one region object per texture rectangle.
 */
public final class TextureRegionCache {
    private static TextureRegionCache instance;

    private final HashMap<Texture, HashMap<String, TextureRegion>> regions = new HashMap<Texture, HashMap<String, TextureRegion>>();

    public static TextureRegionCache getInstance() {
        if (instance == null)
            instance = new TextureRegionCache();
        return instance;
    }

    public static void clear() {
        instance = null;
    }

    public final synchronized TextureRegion obtain(Texture texture, float x, float y, float width, float height) {
        HashMap<String, TextureRegion> ofTexture = this.regions.get(texture);
        if (ofTexture == null) {
            ofTexture = new HashMap<String, TextureRegion>();
            this.regions.put(texture, ofTexture);
        }
        // The key joins the float values as text, for example 0.0:16.0:32.0:32.0, so rectangles
        // that print the same share one region.
        final String key = x + ":" + y + ":" + width + ":" + height;
        TextureRegion region = ofTexture.get(key);
        if (region == null) {
            // Regions made here are never flipped.
            region = new TextureRegion(texture, x, y, width, height, false);
            ofTexture.put(key, region);
        }
        return region;
    }
}
