package com.solbelor.glengine3d.core.event.handler;

/**
 * Called when a touch that went down on the node goes up inside it.
 */
public abstract class ClickHandler {
    public abstract void onClick();
}
