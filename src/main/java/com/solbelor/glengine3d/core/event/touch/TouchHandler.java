/*
 * Base type for touch callbacks: handle receives a TouchInput and returns a boolean.
 */
package com.solbelor.glengine3d.core.event.touch;

import com.solbelor.glengine3d.core.input.TouchInput;

public abstract class TouchHandler {

    public abstract boolean handle(TouchInput input);
}
