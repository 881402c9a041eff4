/*
 * Base state shared by scene nodes: visibility, an enabled flag, handler slots and an integer tag,
 * where -1 means untagged.
 */
package com.solbelor.glengine3d.scene.node;

import com.solbelor.glengine3d.core.event.NodeListener;
import com.solbelor.glengine3d.core.event.touch.TouchHandler;
import com.solbelor.glengine3d.core.sensor.SensorListener;

public abstract class BaseNode {
    protected boolean visible = true;
    protected boolean enabled = true;
    protected SensorListener sensorListener;
    protected NodeListener listener;
    protected TouchHandler touchHandler;
    protected int tag = -1;

    protected BaseNode() {
    }

    protected void reset() {
        this.tag = -1;
    }

    protected final void setTag(int tag) {
        // Negative tags are rejected, so -1 stays reserved for untagged nodes; reset restores that
        // value.
        if (tag < 0)
            throw new IllegalArgumentException("tag must be > zero");
        this.tag = tag;
    }

    public final void setTouchHandler(TouchHandler touchHandler) {
        // Assigning a touch handler re-enables the node, even if it was disabled before.
        this.touchHandler = touchHandler;
        this.enabled = true;
    }

    public final void setListener(NodeListener listener) {
        this.listener = listener;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    public final int getTag() {
        return this.tag;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isVisible() {
        return this.visible;
    }

}
