/*
 * Base scene with do-nothing callbacks for touch, key, sensor, setup, draw and update; onKey
 * returns false unless overridden.
 */
package com.solbelor.glengine3d.core.scene;

import android.hardware.SensorEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

public class Scene {
    public void onTouch(MotionEvent event) {
    }

    public boolean onKey(KeyEvent event) {
        return false;
    }

    public void onSensor(SensorEvent event) {
    }

    public void onDraw(GL10 gl) {
    }

    public void onSetup(GL10 gl) {
    }

    public void onUpdate() {

    }
}
