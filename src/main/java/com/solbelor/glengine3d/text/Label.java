/*
 * Scene node that shows text as textured quads. setText lays out one quad per character from the
 * font's glyphs into a LabelBatch. Every onUpdate copies the node's position, scale and rotation
 * into that batch and queues it with the BatchManager.
 */
package com.solbelor.glengine3d.text;

import com.solbelor.glengine3d.batch.BatchManager;
import com.solbelor.glengine3d.batch.sprite.Sprite;
import com.solbelor.glengine3d.gl.texture.TextureRegion;
import com.solbelor.glengine3d.scene.node.ContainerNode;
import com.solbelor.glengine3d.text.font.Font;
import com.solbelor.glengine3d.text.font.Glyph;

public final class Label extends ContainerNode {
    /**
     * Package-visible so that LabelBatch can read the font's current texture id.
     */
    Font font;

    private Sprite batch;

    public Label(Font font,
            int capacity) {
        super();

        this.font = font;
        this.batch = new LabelBatch(this,
                this.font.getTextureId(), capacity);
    }

    @Override
    protected final void onUpdate() {
        this.batch.setTransform(this.getX(),
                this.getY(), this.getScaleX(),
                this.getScaleY(), this.getRotation());
        super.onUpdate();
        BatchManager.getInstance().enqueue(this.batch);
    }

    @Override
    public final void setColor(float r, float g, float b,
            float a) {
        super.setColor(r, g, b, a);
        // The batch also receives the colour.
        this.batch.setColors(r, g, b, a);
    }

    public final void setText(String text) {
        // Each newline starts a new row; split drops trailing empty lines, and empty text leaves
        // the batch with no quads.
        String[] lines = text.split("\n");

        this.batch.reset();

        int x, y = 0;

        TextureRegion region;
        int n, m;
        for (n = 0; n < lines.length; n++) {
            x = 0;
            m = lines[n].length();

            for (int i = 0; i < m; i++) {
                final char character = lines[n]
                        .charAt(i);
                final Glyph glyph = this.font
                        .getGlyph(character);
                region = glyph.region;

                // Quads take the colour held at the time of this call. For "ab", a newline and
                // "c", a sits at x 0 and b at a's display width, while c sits at x 0 one line
                // height lower. Glyphs seen here for the first time get their pixels only at the
                // next Font.upload.
                this.batch.setQuad(region.getU1(),
                        region.getV1(), region.getU2(),
                        region.getV2(), x, y, x
                                + region.getDisplayWidth(),
                        y + region.getDisplayHeight(), this.transform.red,
                        this.transform.green, this.transform.blue, this.transform.alpha);

                x += region.getDisplayWidth();
            }

            y -= this.font.getLineHeight();
        }
    }
}
