package com.solbelor.glengine3d.core.event.handler;

/**
 * Called when a touch goes down inside the node.
 */
public abstract class PressHandler {
    public abstract void onPress();
}
