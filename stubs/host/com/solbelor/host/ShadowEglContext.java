// Stands in for the device's EGL: EGLContext.getEGL() gives StandInEgl instead of the native
// implementation that the host lacks. Used with HostRunner.
package com.solbelor.host;

import javax.microedition.khronos.egl.EGL;
import javax.microedition.khronos.egl.EGLContext;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(EGLContext.class)
public class ShadowEglContext
{
	@Implementation
	protected static void __staticInitializer__()
	{
	}

	@Implementation
	protected static EGL getEGL()
	{
		return StandInEgl.create();
	}
}
