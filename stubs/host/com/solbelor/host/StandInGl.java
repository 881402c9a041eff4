// Stands in for the device's OpenGL ES 1.x driver, which the host (Robolectric) lacks. It draws
// nothing: it answers what the engine asks (distinct texture ids, the renderer, version and
// extension strings, GL_MAX_TEXTURE_SIZE) and counts the indices submitted to glDrawElements.
package com.solbelor.host;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL10;

public final class StandInGl implements InvocationHandler
{
	/** Indices submitted through glDrawElements so far. */
	public final AtomicInteger	drawnIndices	= new AtomicInteger();
	private int					nextTextureId	= 1;

	public static GL10 create(final StandInGl handler)
	{
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class[] { GL10.class }, handler);
	}

	@Override
	public Object invoke(final Object proxy, final Method method, final Object[] args)
	{
		final String name = method.getName();
		if (name.equals("glGenTextures"))
		{
			final int n = (Integer) args[0];
			for (int i = 0; i < n; i++)
			{
				if (args[1] instanceof int[])
					((int[]) args[1])[(Integer) args[2] + i] = this.nextTextureId++;
				else
					((IntBuffer) args[1]).put(this.nextTextureId++);
			}
		}
		else if (name.equals("glGetString"))
		{
			final int which = (Integer) args[0];
			return which == GL10.GL_RENDERER ? "stand-in" : which == GL10.GL_VERSION ? "OpenGL ES-CM 1.1" : "GL_OES_draw_texture";
		}
		else if (name.equals("glGetIntegerv") && (Integer) args[0] == GL10.GL_MAX_TEXTURE_SIZE)
		{
			if (args[1] instanceof int[])
				((int[]) args[1])[(Integer) args[2]] = 2048;
			else
				((IntBuffer) args[1]).put(0, 2048);
		}
		else if (name.equals("glDrawElements"))
			this.drawnIndices.addAndGet((Integer) args[1]);
		else if (name.equals("hashCode"))
			return System.identityHashCode(proxy);
		else if (name.equals("equals"))
			return proxy == args[0];
		else if (name.equals("toString"))
			return "StandInGl";
		else if (method.getReturnType() == boolean.class)
			return false;
		else if (method.getReturnType() == int.class)
			return 0;
		return null;
	}
}
