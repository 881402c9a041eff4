package com.solbelor.glengine3d.core.hook;

/**
 * Optional hook run after each 2D scene update.
 */
public abstract class UpdateHook {
    public static UpdateHook current;

    public abstract void onFrame();

    public abstract void afterFrame();
}
