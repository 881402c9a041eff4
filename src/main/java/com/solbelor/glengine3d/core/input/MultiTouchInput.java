/*
 * Converts Android touch events into design coordinates for up to two pointers and can then map
 * them through a view transform. onTouch fills the per-pointer arrays and the inherited
 * single-point fields. transform then rewrites both in place, so it must follow onTouch and be
 * called once per event. The indexed getters read the arrays, while getAdjustedX and getAdjustedY
 * from the parent return the acting pointer.
 */
package com.solbelor.glengine3d.core.input;

import android.util.FloatMath;
import android.view.MotionEvent;

import com.solbelor.glengine3d.core.camera.SpriteTransform;
import com.solbelor.glengine3d.screen.ScreenMetrics;

public final class MultiTouchInput extends SingleTouchInput {
    /**
     * Caps how many pointers are copied: any further pointers in an event are dropped, and
     * pointerCount is never set above this.
     */
    protected static int MAX_POINTERS = 2;

    private int[] pointerIds = new int[MAX_POINTERS];
    private float[] pointerXs = new float[MAX_POINTERS];
    private float[] pointerYs = new float[MAX_POINTERS];

    @Override
    public final float getX() {
        return this.pointerXs[0];
    }

    @Override
    public final float getX(int pointerIndex) {
        return this.pointerXs[pointerIndex];
    }

    @Override
    public final void onTouch(MotionEvent event) {
        // Masking removes the pointer-index bits, so secondary pointers going down or up are
        // reported as their own actions.
        this.action = event.getAction() & MotionEvent.ACTION_MASK;
        this.pointerCount = Math.min(MAX_POINTERS, event.getPointerCount());
        for (int i = 0; i < this.pointerCount; i++) {
            this.pointerIds[i] = event.getPointerId(i);
            this.pointerXs[i] = event.getX(i) / ScreenMetrics.scaleX;
            // Y is flipped so it grows upward: with designHeight 800 and scaleY 2, a raw y of 100
            // gives 800 - 50 = 750.
            this.pointerYs[i] = ScreenMetrics.designHeight - event.getY(i) / ScreenMetrics.scaleY;
        }
        // x, y and pointerId follow the pointer that caused the action, which for a secondary
        // pointer need not be slot 0.
        this.x = event.getX(event.getActionIndex()) / ScreenMetrics.scaleX;
        this.y = ScreenMetrics.designHeight - event.getY(event.getActionIndex())
                            / ScreenMetrics.scaleY;
        this.pointerId = event.getPointerId(event.getActionIndex());
    }

    @Override
    public final void transform(SpriteTransform spriteTransform) {
        super.transform(spriteTransform);
        // Both slots are remapped, including any beyond the current pointerCount, with the same
        // math as the parent's transform.
        for (int i = 0; i < pointerIds.length; i++) {
            float tempX = this.pointerXs[i] - ScreenMetrics.designWidth / 2.0f;
            float tempY = this.pointerYs[i] - ScreenMetrics.designHeight / 2.0f;
            float hypotenuse = (float) Math.hypot(tempX, tempY);
            float tempAngle = (float) ((float) Math.atan2(tempY, tempX) - spriteTransform.getRotation()
                                                                                 * Math.PI / 180);
            float tempCX = hypotenuse * FloatMath.cos(tempAngle);
            float tempCY = hypotenuse * FloatMath.sin(tempAngle);
            float distX = tempCX - tempX + (hypotenuse / spriteTransform.getScale() - hypotenuse)
                                           * FloatMath.cos(tempAngle);
            float distY = tempCY - tempY + (hypotenuse / spriteTransform.getScale() - hypotenuse)
                                           * FloatMath.sin(tempAngle);
            this.pointerXs[i] += (distX + spriteTransform.getX());
            this.pointerYs[i] += (distY + spriteTransform.getY());
        }
    }

    @Override
    public final float getY() {
        return this.pointerYs[0];
    }

    @Override
    public final float getY(int pointerIndex) {
        return this.pointerYs[pointerIndex];
    }

    @Override
    public final int getAction() {
        return this.action;
    }

    @Override
    public final int getPointerCount() {
        return this.pointerCount;
    }

}
