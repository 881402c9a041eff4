/*
 * Owns the EGL objects behind one ReplicaView. start sets up the display, config and context using
 * the view's chooser and context factory. createSurface builds a window surface through the view's
 * surface factory and binds it, and finish tears everything down in reverse order. start must run
 * before createSurface, which may be called again to replace the surface while keeping the same
 * context. The GL it returns is wrapped according to the view's wrapper and debug flags.
 */
package com.solbelor.glengine3d.framework.view;

import android.opengl.GLDebugHelper;
import android.opengl.GLSurfaceView;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.Writer;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL;

final class EglHelper {
    EGL10 egl;

    EGLDisplay eglDisplay;

    EGLConfig eglConfig;

    EGLSurface eglSurface;

    EGLContext eglContext;

    final ReplicaView view;

    public EglHelper(ReplicaView rv) {
        view = rv;
    }

    /**
     * Initialize EGL: display, config and context.
     */
    public void start() {
        egl = (EGL10) EGLContext.getEGL();

        eglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        if (eglDisplay == EGL10.EGL_NO_DISPLAY) {
            throw new RuntimeException("eglGetDisplay failed");
        }

        int[] version = new int[2];
        if (!egl.eglInitialize(eglDisplay, version)) {
            throw new RuntimeException("eglInitialize failed");
        }
        eglConfig = view.configChooser.chooseConfig(egl, eglDisplay);

        eglContext = view.contextFactory.createContext(egl, eglDisplay, eglConfig);
        // An EGL_NO_CONTEXT result counts as a failure as well as null, and the thrown message
        // names createContext.
        if (eglContext == null || eglContext == EGL10.EGL_NO_CONTEXT) {
            throwEglException("createContext");
        }

        // No surface exists yet, so the first createSurface sees null and skips destroying an old
        // one.
        eglSurface = null;
        Log.e(">>>>>", "egl start");
    }

    public GL createSurface(SurfaceHolder holder) {
        // The old surface is unbound from the context before it is destroyed, so the context stays
        // alive for the new surface.
        if (eglSurface != null && eglSurface != EGL10.EGL_NO_SURFACE) {
            /*
             * Unbind and destroy the old EGL surface, if there is one.
             */
            egl.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
            view.surfaceFactory.destroySurface(egl, eglDisplay, eglSurface);
        }

        /*
         * Create an EGL surface we can render into.
         */
        eglSurface = view.surfaceFactory.createWindowSurface(egl, eglDisplay, eglConfig, holder);

        if (eglSurface == null || eglSurface == EGL10.EGL_NO_SURFACE) {
            throwEglException("createWindowSurface");
        }

        /*
         * Before we can issue GL commands, we need to make sure the context is
         * current and bound to a surface.
         */
        if (!egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)) {
            throwEglException("eglMakeCurrent");
        }

        // When the view's glWrapper is set, it replaces the context's GL entirely, and the debug
        // wrapping below then applies on top of it.
        GL gl = eglContext.getGL();
        if (view.glWrapper != null) {
            gl = view.glWrapper.getGL();
        }

        // DEBUG_CHECK_GL_ERROR turns on error checking, and DEBUG_LOG_GL_CALLS sends call logs to
        // a LogWriter; with only the check flag set, the log writer stays null.
        if ((view.debugFlags & (GLSurfaceView.DEBUG_CHECK_GL_ERROR | GLSurfaceView.DEBUG_LOG_GL_CALLS)) != 0) {
            int configFlags = 0;
            Writer log = null;
            if ((view.debugFlags & GLSurfaceView.DEBUG_CHECK_GL_ERROR) != 0) {
                configFlags |= GLDebugHelper.CONFIG_CHECK_GL_ERROR;
            }
            if ((view.debugFlags & GLSurfaceView.DEBUG_LOG_GL_CALLS) != 0) {
                log = new LogWriter();
            }
            gl = GLDebugHelper.wrap(gl, configFlags, log);
        }

        Log.e(">>>EGL>>>", "create surface");
        return gl;
    }

    private void throwEglException(String function) {
        // The message pairs the failing step with the raw eglGetError code.
        throw new RuntimeException(function + " failed: " + egl.eglGetError());
    }

    /**
     * The surface is unbound and destroyed, then the context, before the display is terminated.
     * The fields are nulled, so a second call does nothing.
     */
    public void finish() {
        if (eglSurface != null && eglSurface != EGL10.EGL_NO_SURFACE) {
            egl.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
            view.surfaceFactory.destroySurface(egl, eglDisplay, eglSurface);
            eglSurface = null;
        }
        if (eglContext != null) {
            view.contextFactory.destroyContext(egl, eglDisplay, eglContext);
            eglContext = null;
        }
        if (eglDisplay != null) {
            egl.eglTerminate(eglDisplay);
            eglDisplay = null;
        }
    }
}
