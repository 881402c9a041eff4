/*
 * Swaps a quad's texture region to a fixed one when the quad reports a press. Paired with a
 * release handler that restores the normal region, it gives a button its pressed look.
 */
package com.solbelor.glengine3d.core.widget;

import com.solbelor.glengine3d.core.event.handler.PressHandler;
import com.solbelor.glengine3d.gl.texture.TextureRegion;
import com.solbelor.glengine3d.scene.node.shape.Quad;

/**
 * The class is a convenient listener for updating the node's texture.
 */
final class NodePressHandler extends PressHandler {
    private final TextureRegion element;
    private final Quad node;

    NodePressHandler(Quad node, TextureRegion element) {
        this.node = node;
        this.element = element;
    }

    @Override
    public final void onPress() {
        node.setRegion(this.element);
    }
}
