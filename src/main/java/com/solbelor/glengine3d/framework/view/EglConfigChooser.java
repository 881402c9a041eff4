/*
 * Lets ReplicaView plug in how EglHelper picks the EGL config for a display.
 */
package com.solbelor.glengine3d.framework.view;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

public interface EglConfigChooser {
    EGLConfig chooseConfig(EGL10 egl, EGLDisplay display);
}
