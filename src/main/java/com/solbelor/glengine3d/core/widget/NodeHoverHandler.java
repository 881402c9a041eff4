package com.solbelor.glengine3d.core.widget;

import com.solbelor.glengine3d.core.event.touch.TouchEventBase;
import com.solbelor.glengine3d.gl.texture.TextureRegion;
import com.solbelor.glengine3d.scene.node.shape.Quad;

/**
 * Release listener that puts the given region back on the quad whenever it is dispatched.
 */
final class NodeHoverHandler extends TouchEventBase {
    private final TextureRegion element;
    private final Quad node;

    NodeHoverHandler(Quad node, TextureRegion element) {
        this.node = node;
        this.element = element;
    }

    @Override
    public final void onGesture() {
        // Sets the same region each time, so repeated dispatches do nothing more.
        node.setRegion(this.element);
    }
}
