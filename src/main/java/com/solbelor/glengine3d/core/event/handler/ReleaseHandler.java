package com.solbelor.glengine3d.core.event.handler;

import com.solbelor.glengine3d.core.input.TouchInput;

/**
 * Called when a touch that went down on the node goes up.
 */
public abstract class ReleaseHandler {
    public abstract void onRelease();

    /**
     * The adjusted coordinates are read but not passed on, because onRelease takes no arguments.
     */
    public final void dispatch(TouchInput touch) {
        touch.getAdjustedX();
        touch.getAdjustedY();
        this.onRelease();
    }
}
