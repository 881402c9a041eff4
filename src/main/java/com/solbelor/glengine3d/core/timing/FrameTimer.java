package com.solbelor.glengine3d.core.timing;

/**
 * Static clock shared by the whole process; all timing goes through these two fields.
 */
public final class FrameTimer {
    private static long lastTime;
    private static long deltaTime;

    public static long getDeltaTime() {
        return deltaTime;
    }

    /**
     * Call once per frame: the delta is the milliseconds between the two most recent calls.
     */
    public static void tick() {
        deltaTime = System.currentTimeMillis() - lastTime;
        lastTime = System.currentTimeMillis();
    }
}
