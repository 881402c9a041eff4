/*
 * Holds one touch point in design coordinates, with Y flipped to grow upward, and can remap it
 * through a view's rotation, scale and offset. onTouch overwrites x and y, and transform changes
 * them in place, so calling transform twice on one event applies it twice.
 */
package com.solbelor.glengine3d.core.input;

import android.util.FloatMath;
import android.view.MotionEvent;

import com.solbelor.glengine3d.core.camera.SpriteTransform;
import com.solbelor.glengine3d.screen.ScreenMetrics;

public class SingleTouchInput extends TouchInput {
    protected int pointerId, action, pointerCount;
    protected float x, y;

    @Override
    public float getX() {
        return this.x;
    }

    @Override
    public float getX(int pointerIndex) {
        return this.x;
    }

    @Override
    public void onTouch(MotionEvent event) {
        // Unlike the multi-touch subclass, the action is stored unmasked and the pointer id is set
        // to 0.
        this.action = event.getAction();
        this.x = event.getX() / ScreenMetrics.scaleX;
        this.y = ScreenMetrics.designHeight - event.getY() / ScreenMetrics.scaleY;
        this.pointerId = 0;
    }

    /**
     * Maps the touch point through the view's offset, rotation and scale.
     */
    @Override
    public void transform(SpriteTransform spriteTransform) {
        float tempX = this.x - ScreenMetrics.designWidth / 2.0f;
        float tempY = this.y - ScreenMetrics.designHeight / 2.0f;
        float hypotenuse = (float) Math.hypot(tempX, tempY);
        float tempAngle = (float) ((float) Math.atan2(tempY, tempX) - spriteTransform.getRotation() * Math.PI / 180);
        float tempCX = hypotenuse * FloatMath.cos(tempAngle);
        float tempCY = hypotenuse * FloatMath.sin(tempAngle);
        // Net effect: the point becomes the screen centre plus its offset from the centre, rotated
        // back and divided by the scale, plus the sprite offset. For a 480x800 design, point
        // (340,400), rotation 0, scale 2 and offset 0: tempX is 100, so x becomes 240 + 50 = 290.
        float distX = tempCX - tempX + (hypotenuse / spriteTransform.getScale() - hypotenuse)
                                       * FloatMath.cos(tempAngle);
        float distY = tempCY - tempY + (hypotenuse / spriteTransform.getScale() - hypotenuse)
                                       * FloatMath.sin(tempAngle);
        this.x += (distX + spriteTransform.getX());
        this.y += (distY + spriteTransform.getY());
    }

    @Override
    public float getY() {

        return this.y;
    }

    @Override
    public float getY(int pointerIndex) {
        return this.y;
    }

    @Override
    public final float getAdjustedX() {
        return this.x;
    }

    @Override
    public final float getAdjustedY() {
        return this.y;
    }

    @Override
    public int getPointerCount() {
        return 1;
    }

    @Override
    public int getAction() {
        return this.action;
    }

}
