/*
 * Declares a single method for getting a GL interface from some source.
 */
package com.solbelor.glengine3d.framework.view;

import javax.microedition.khronos.opengles.GL;

public abstract interface GLSource {
	public abstract GL getGL();
}
