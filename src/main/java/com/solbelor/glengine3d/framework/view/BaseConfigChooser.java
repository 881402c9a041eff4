/*
 * Chooses an EGL config in two steps. eglChooseConfig first counts and then fetches the configs
 * that match the attribute list, and the subclass's selectConfig picks one of them. Each failure
 * or empty result throws IllegalArgumentException.
 */
package com.solbelor.glengine3d.framework.view;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

abstract class BaseConfigChooser implements EglConfigChooser {
	protected int[] configAttribs;
	final ReplicaView view;

	public BaseConfigChooser(ReplicaView rv, int[] configSpec) {
		view = rv;
		int[] attribs;

		// For eglVersion 2, the trailing EGL_NONE is dropped and EGL_RENDERABLE_TYPE with value 4
		// is appended before a new terminator, so a 13-entry spec becomes 15 entries. The spec
		// must therefore end with EGL_NONE.
		if (rv.eglVersion != 2) {
			attribs = configSpec;
		} else {
			int n = configSpec.length;
			attribs = new int[n + 2];
			System.arraycopy(configSpec, 0, attribs, 0, n - 1);
			attribs[n - 1] = EGL10.EGL_RENDERABLE_TYPE;
			attribs[n] = 4;
			attribs[n + 1] = EGL10.EGL_NONE;
		}

		configAttribs = attribs;
	}

	@Override
	public final EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
		int[] numConfig = new int[1];
		if (!egl.eglChooseConfig(display, configAttribs, null, 0, numConfig)) {
			throw new IllegalArgumentException("eglChooseConfig failed");
		}
		int numConfigs = numConfig[0];

		if (numConfigs <= 0) {
			throw new IllegalArgumentException(
					"No configs match configSpec");
		}

		EGLConfig[] configs = new EGLConfig[numConfigs];
		if (!egl.eglChooseConfig(display, configAttribs, configs, numConfigs,
				numConfig)) {
			throw new IllegalArgumentException("eglChooseConfig#2 failed");
		}
		EGLConfig config = selectConfig(egl, display, configs);
		if (config == null) {
			throw new IllegalArgumentException("No config chosen");
		}
		return config;
	}

	abstract EGLConfig selectConfig(EGL10 egl, EGLDisplay display,
			EGLConfig[] configs);
}
