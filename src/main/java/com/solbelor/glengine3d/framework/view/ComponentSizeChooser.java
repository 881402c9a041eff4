/*
 * Asks EGL for at least 4 bits per color channel and a 16-bit depth buffer, then ranks the
 * returned configs by how far their color sizes lie from the target sizes.
 */
package com.solbelor.glengine3d.framework.view;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

class ComponentSizeChooser extends BaseConfigChooser {
    final ReplicaView view;

    public ComponentSizeChooser(ReplicaView rv) {
        super(rv, new int[] { EGL10.EGL_RED_SIZE, 4, EGL10.EGL_GREEN_SIZE, 4, EGL10.EGL_BLUE_SIZE, 4,
                EGL10.EGL_ALPHA_SIZE, 0, EGL10.EGL_DEPTH_SIZE, 16, EGL10.EGL_STENCIL_SIZE, 0, EGL10.EGL_NONE });
        view = rv;
    }

    private int[] valueBuffer = new int[1];
    /**
     * These fields steer only the ranking; the filter passed to eglChooseConfig is fixed in the
     * constructor.
     */
    protected int redSize = 4;
    protected int greenSize = 4;
    protected int blueSize = 4;
    protected int alphaSize = 0;
    protected int depthSize = 16;
    protected int stencilSize = 0;

    // Picks the config whose color sizes are closest to the requested ones,
    // among those with enough depth and stencil bits.
    @Override
    public final EGLConfig selectConfig(EGL10 egl, EGLDisplay display, EGLConfig[] configs) {
        // Distance is the sum of the absolute channel differences. Against 4/4/4/0, a 5/6/5/0
        // config scores 4 and an 8/8/8/8 config scores 20. The strict comparison keeps the first
        // config on ties. Null is returned when no config has enough depth and stencil, and the
        // base class turns that into an exception.
        int closestDistance = 1000;
        EGLConfig closestConfig = null;
        for (EGLConfig config : configs) {
            int d = getConfigAttrib(egl, display, config, EGL10.EGL_DEPTH_SIZE);
            int s = getConfigAttrib(egl, display, config, EGL10.EGL_STENCIL_SIZE);
            if ((d >= depthSize) && (s >= stencilSize)) {
                int r = getConfigAttrib(egl, display, config, EGL10.EGL_RED_SIZE);
                int g = getConfigAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE);
                int b = getConfigAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE);
                int a = getConfigAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE);
                int distance = Math.abs(r - redSize) + Math.abs(g - greenSize) + Math.abs(b - blueSize)
                        + Math.abs(a - alphaSize);
                if (distance < closestDistance) {
                    closestDistance = distance;
                    closestConfig = config;
                }
            }
        }
        return closestConfig;
    }

    private int getConfigAttrib(EGL10 egl, EGLDisplay display, EGLConfig config, int attribute) {
        int[] value = valueBuffer;

        // A failed attribute query reads as 0, which drops the config whenever depthSize is above
        // 0.
        return egl.eglGetConfigAttrib(display, config, attribute, value) ? value[0] : 0;
    }

}
