package com.solbelor.glengine3d.core.event.handler;

/**
 * Called when BACK reaches the node; the node consumes BACK whatever onBack returns.
 */
public abstract class BackHandler {
    public abstract boolean onBack();
}
