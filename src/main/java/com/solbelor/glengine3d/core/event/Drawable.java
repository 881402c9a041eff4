package com.solbelor.glengine3d.core.event;

import android.hardware.SensorEvent;

public interface Drawable {
    void onSensorChanged(SensorEvent event);
}
