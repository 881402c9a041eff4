/*
 * Defers drawing of AnimatedNodes. begin stores the GL handle and empties the list, add queues
 * nodes, and drawAll calls drawBlended on each in insertion order.
 */
package com.solbelor.glengine3d.core.scene;

import com.solbelor.glengine3d.scene.node.shape.AnimatedNode;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public final class RenderQueue {
    public GL10 gl;
    private ArrayList elements = new ArrayList();

    public final void drawAll() {
        for(int index = 0; index < this.elements.size(); ++index) {
            AnimatedNode node = (AnimatedNode)this.elements.get(index);
            node.drawBlended(this.gl);
        }
    }

    public final void add(AnimatedNode node) {
        this.elements.add(node);
    }

    /**
     * Must run each frame before add, or nodes from the previous frame are drawn again.
     */
    public final void begin(GL10 gl) {
        this.gl = gl;
        this.elements.clear();
    }
}
