/*
 * Builds a glyph atlas on demand. getGlyph finds a character's glyph or, for a new one, reserves a
 * cell in the font's texture, filling left to right and then row by row, and queues it. upload
 * renders each queued glyph into the texture through Glyph.upload and empties the queue.
 * invalidate requeues every glyph so that the next upload redraws them all.
 */
package com.solbelor.glengine3d.text.font;

import android.graphics.Paint;
import android.util.FloatMath;

import com.solbelor.glengine3d.gl.texture.Texture;
import com.solbelor.glengine3d.gl.texture.TextureManager;

import java.util.ArrayList;
import java.util.LinkedList;

import javax.microedition.khronos.opengles.GL10;

public final class Font {
    private LinkedList glyphs = new LinkedList();
    private ArrayList dirtyGlyphs = new ArrayList();

    Texture texture = TextureManager.getInstance()
            .createBlankTexture();

    private int cursorX = 0;
    private int cursorY = 0;

    Paint paint;
    int lineHeight;
    private float leading;

    protected Font(Paint paint) {
        super();

        // Copies the caller's Paint, so later changes to it do not alter this font.
        this.paint = new Paint(paint);
        // Row height spans top to descent, rounded up: a top of -12.5 and a descent of 3.2 give
        // 16.
        this.lineHeight = (int) FloatMath
                .ceil(Math.abs(this.paint
                        .getFontMetrics().top)
                        + Math.abs(this.paint
                                .getFontMetrics().descent));

        this.leading = this.paint
                .getFontMetrics().leading;
    }

    public final Glyph getGlyph(char character) {
        Glyph glyph = null;

        for (int i = 0; i < this.glyphs.size(); i++) {
            glyph = (Glyph) this.glyphs.get(i);

            if (glyph.character == character) {
                break;
            }

            glyph = null;
        }

        if (glyph == null) {

            final String string = String
                    .valueOf(character);

            // Cell width is the measured width plus the paint's leading, truncated.
            final int width = (int) (this.paint
                    .measureText(string) + this.leading);

            // Start a new row in the texture when the glyph does not fit
            if (this.cursorX + width > this.texture
                    .getWidth()) {
                this.cursorX = 0;
                this.cursorY += this.lineHeight + 1;
            }

            glyph = new Glyph(this, character,
                    this.texture, this.cursorX,
                    this.cursorY, width, this.lineHeight);

            this.glyphs.add(glyph);
            this.dirtyGlyphs.add(glyph);

            this.cursorX += width + 1;
        }

        return glyph;
    }

    public final void invalidate() {
        Glyph glyph;
        for (int i = 0; i < this.glyphs.size(); i++) {
            glyph = (Glyph) this.glyphs.get(i);
            glyph.markDirty();
            // A glyph may be queued twice; Glyph.upload draws it only once until it is marked
            // dirty again.
            this.dirtyGlyphs.add(glyph);
        }
    }

    public final void preload(String characters) {
        int n = characters.length();
        for (int i = 0; i < n; i++) {
            this.getGlyph(characters.charAt(i));
        }
    }

    public final void upload(GL10 gl) {
        final int n = this.dirtyGlyphs.size();
        for (int i = 0; i < n; i++) {
            ((Glyph) this.dirtyGlyphs.get(i))
                    .upload(gl);
        }
        this.dirtyGlyphs.clear();
    }

    public final int getTextureId() {
        return this.texture.getTextureId();
    }

    public final float getLineHeight() {
        return this.lineHeight;
    }
}
