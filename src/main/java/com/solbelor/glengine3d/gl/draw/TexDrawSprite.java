package com.solbelor.glengine3d.gl.draw;

import com.solbelor.glengine3d.batch.Drawable;
import com.solbelor.glengine3d.batch.sprite.Atlas;
import com.solbelor.glengine3d.gl.render.SpriteParams;
import com.solbelor.glengine3d.gl.texture.TextureRegion;

import javax.microedition.khronos.opengles.GL10;

/**
 * One sprite drawn on its own (layer 2), in a batch of its own.
 */
public final class TexDrawSprite extends Drawable {
    private final Atlas batch = new Atlas();

    public final void setup(TextureRegion region, SpriteParams params) {
        this.batch.addSprite(region, params);
    }

    @Override
    public final void draw(GL10 gl) {
        this.batch.draw(gl);
    }
}
