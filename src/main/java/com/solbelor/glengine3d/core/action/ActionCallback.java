package com.solbelor.glengine3d.core.action;

/**
 * Runs once when a node's current action has finished.
 */
public abstract class ActionCallback {
    public abstract void onComplete();
}
