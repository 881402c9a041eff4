// Stands in for the device's EGL 1.0 driver: one display, one config (RGB565, 16-bit depth),
// contexts whose GL is the shared StandInGl, and window surfaces that swap without showing
// anything.
package com.solbelor.host;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGL11;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL;

public final class StandInEgl implements InvocationHandler
{
	/** The GL every context hands out; its counters tell what was drawn. */
	public static final StandInGl	GL_DRIVER	= new StandInGl();

	private static final GL			GL10_PROXY	= StandInGl.create(GL_DRIVER);

	/** For tests: the next eglGetError answers EGL_CONTEXT_LOST, as a swap on a lost context does. */
	public static volatile boolean	loseContext;

	private final EGLDisplay		display		= new EGLDisplay()
												{
												};
	private final EGLConfig			config		= new EGLConfig()
												{
												};
	private EGLContext				current;

	public static EGL10 create()
	{
		return (EGL10) Proxy.newProxyInstance(EGL10.class.getClassLoader(), new Class[] { EGL10.class },
				new StandInEgl());
	}

	@Override
	public Object invoke(final Object proxy, final Method method, final Object[] args)
	{
		final String name = method.getName();
		if (name.equals("eglGetDisplay"))
			return this.display;
		if (name.equals("eglChooseConfig"))
		{
			if (args[2] != null)
				((EGLConfig[]) args[2])[0] = this.config;
			((int[]) args[4])[0] = 1;
			return true;
		}
		if (name.equals("eglGetConfigAttrib"))
		{
			final int attribute = (Integer) args[2];
			((int[]) args[3])[0] = attribute == EGL10.EGL_DEPTH_SIZE ? 16 : attribute == EGL10.EGL_RED_SIZE
					|| attribute == EGL10.EGL_BLUE_SIZE ? 5 : attribute == EGL10.EGL_GREEN_SIZE ? 6 : 0;
			return true;
		}
		if (name.equals("eglCreateContext"))
			return new EGLContext()
			{
				@Override
				public GL getGL()
				{
					return GL10_PROXY;
				}
			};
		if (name.equals("eglCreateWindowSurface"))
			return new EGLSurface()
			{
			};
		if (name.equals("eglMakeCurrent"))
		{
			this.current = (EGLContext) args[3];
			return true;
		}
		if (name.equals("eglGetCurrentContext"))
			return this.current;
		if (name.equals("eglGetError"))
		{
			if (loseContext)
			{
				loseContext = false;
				return EGL11.EGL_CONTEXT_LOST;
			}
			return EGL10.EGL_SUCCESS;
		}
		if (name.equals("hashCode"))
			return System.identityHashCode(proxy);
		if (name.equals("equals"))
			return proxy == args[0];
		if (name.equals("toString"))
			return "StandInEgl";
		return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
	}
}
