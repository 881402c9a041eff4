/*
 * Sets a quad back to a fixed texture region when a release is dispatched, the counterpart of the
 * press handler that swaps in the pressed region.
 */
package com.solbelor.glengine3d.core.widget;

import com.solbelor.glengine3d.core.event.handler.ReleaseHandler;
import com.solbelor.glengine3d.gl.texture.TextureRegion;
import com.solbelor.glengine3d.scene.node.shape.Quad;

final class NodeReleaseHandler extends ReleaseHandler {
    private final TextureRegion element;
    private final Quad node;

    NodeReleaseHandler(Quad node, TextureRegion element) {
        this.node = node;
        this.element = element;
    }

    @Override
    public final void onRelease() {
        node.setRegion(this.element);
    }
}
