/*
 * Callback type that receives each Android sensor reading as a SensorEvent.
 */
package com.solbelor.glengine3d.core.sensor;

import android.hardware.SensorEvent;

public interface SensorListener {
    void onSensorChanged(SensorEvent event);
}
