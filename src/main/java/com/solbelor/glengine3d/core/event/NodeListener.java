package com.solbelor.glengine3d.core.event;

/**
 * Per-frame hook of a node: update runs on every frame in which the node is visible and not
 * paused.
 */
public interface NodeListener {
    void update();
}
