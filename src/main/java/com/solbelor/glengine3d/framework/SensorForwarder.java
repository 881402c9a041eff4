/*
 * Passes every accelerometer reading straight to the scene manager and ignores accuracy changes.
 * GLGameActivity registers it at game rate on resume and unregisters it on pause.
 */
package com.solbelor.glengine3d.framework;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.solbelor.glengine3d.core.scene.SceneManager;

final class SensorForwarder implements SensorEventListener {
    final GLGameActivity activity;

    SensorForwarder(GLGameActivity gameActivity)
    {
        activity = gameActivity;
    }
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        SceneManager.getInstance().onSensor(event);
    }
}
