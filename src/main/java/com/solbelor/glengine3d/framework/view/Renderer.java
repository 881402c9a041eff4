/*
 * Callbacks for the render loop: surface created, resized and lost, each frame drawn, plus
 * forwarded touch events.
 */
package com.solbelor.glengine3d.framework.view;

import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

public interface Renderer {
	public void onSurfaceCreated(GL10 gl);

	public void onSurfaceLost();

	public void onDrawFrame(GL10 gl);

	public void onSurfaceChanged(GL10 gl, int width, int height);

	boolean onTouchEvent(MotionEvent event);

}
