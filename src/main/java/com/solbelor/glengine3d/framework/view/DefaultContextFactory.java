/*
 * Creates and destroys the EGL context for ReplicaView, asking for the client version held in the
 * view's eglVersion.
 */
package com.solbelor.glengine3d.framework.view;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

final class DefaultContextFactory implements EglContextFactory {
    private int clientVersionAttrib;
    final ReplicaView view;

    DefaultContextFactory(ReplicaView rv) {
        view = rv;
        clientVersionAttrib = 12440; // EGL_CONTEXT_CLIENT_VERSION
    }

    @Override
    public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig config) {
        int[] attrib_list = { clientVersionAttrib, view.eglVersion, EGL10.EGL_NONE };

        // A nonzero eglVersion is passed as the client version; for example, 2 gives the list
        // {client version, 2, EGL_NONE}. A value of 0 passes no list and leaves the version to
        // EGL's default.
        return egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, view.eglVersion != 0 ? attrib_list : null);
    }

    @Override
    public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
        egl.eglDestroyContext(display, context);
    }

}
