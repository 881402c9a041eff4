package com.solbelor.glengine3d.core.event.touch;

import com.solbelor.glengine3d.core.input.TouchInput;

public abstract class TouchEventBase {
    public abstract void onGesture();

    /**
     * The adjusted coordinates are read but not passed on, because onGesture takes no arguments.
     */
    public final void dispatch(TouchInput touch) {
        touch.getAdjustedX();
        touch.getAdjustedY();
        this.onGesture();
    }
}
