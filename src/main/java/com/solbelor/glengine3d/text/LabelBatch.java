/*
 * Sprite for a Label that reads its texture id from the label's font on each call rather than
 * keeping the one passed to its constructor.
 */
package com.solbelor.glengine3d.text;

import com.solbelor.glengine3d.batch.sprite.Sprite;

final class LabelBatch extends Sprite {
    final Label label;

    LabelBatch(Label label,
            int textureId,
            int capacity) {
        super(textureId, capacity);
        this.label = label;
    }

    @Override
    public final int getTextureId() {
        return this.label.font.getTextureId();
    }
}
