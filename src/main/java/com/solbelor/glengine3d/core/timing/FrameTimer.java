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
     * Call once per frame: the delta is the milliseconds between the two most recent calls, 0 at
     * the first.
     */
    public static void tick() {
        // The first call has no earlier frame, so its delta is 0.
        deltaTime = lastTime == 0 ? 0 : System.currentTimeMillis() - lastTime;
        lastTime = System.currentTimeMillis();
    }
}
