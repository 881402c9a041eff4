package com.solbelor.glengine3d.core.input;

import android.view.MotionEvent;

import com.solbelor.glengine3d.core.camera.SpriteTransform;

/**
 * The touch state of the current event in design units, Y pointing up. getX/getY give the first
 * pointer, getAdjustedX/Y the pointer that raised the event.
 */
public abstract class TouchInput {
    public abstract float getX();

    public abstract float getX(int pointerIndex);

    public abstract float getY();

    public abstract float getY(int pointerIndex);

    public abstract void onTouch(MotionEvent event);

    public abstract void transform(SpriteTransform spriteTransform);

    public abstract float getAdjustedX();

    public abstract float getAdjustedY();

    public abstract int getPointerCount();

    /** 0 down, 1 up, 2 move, 5 and 6 pointer down and up. */
    public abstract int getAction();
}
