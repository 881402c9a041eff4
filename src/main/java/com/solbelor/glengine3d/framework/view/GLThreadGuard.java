/*
 * Records which GLThread owns EGL and wakes threads waiting on this object whenever ownership or a
 * thread's state changes.
 */
package com.solbelor.glengine3d.framework.view;

import javax.microedition.khronos.opengles.GL10;

final class GLThreadGuard {
	private boolean initialized;
	private boolean glInitialized;
	private GLThread eglOwner;
	private boolean contextLost;
	private int lostCount;

	private void resetState() {
		if (!this.initialized) {
			this.lostCount = 0;
			if (this.lostCount >= 131072)
				this.contextLost = true;
			this.initialized = true;
		}
	}

	public final synchronized void releaseThread(GLThread thread) {
		thread.exited = true;
		if (this.eglOwner == thread)
			this.eglOwner = null;
		notifyAll();
	}

	/**
	 * Only the first call queries the renderer string, clears contextLost and wakes waiters; later
	 * calls return at once.
	 */
	public final synchronized void verifyGL(GL10 gl) {
		if (this.glInitialized)
			return;
		resetState();
		if (this.lostCount < 131072) {
			// queries GL_RENDERER
			gl.glGetString(0x1F01);
			this.contextLost = false;
			notifyAll();
		}
		this.glInitialized = true;
	}

	/**
	 * Not synchronized yet calls notifyAll, so the caller must hold this object's monitor; when
	 * another thread owns EGL the result is the contextLost flag.
	 */
	public final boolean tryAcquire(GLThread thread) {
		boolean ok = false;
		if ((this.eglOwner == thread) || (this.eglOwner == null)) {
			this.eglOwner = thread;
			notifyAll();
			ok = true;
		} else {
			resetState();
			ok = this.contextLost;
		}
		return ok;
	}

	/**
	 * Clears ownership only for the current owner but wakes waiters either way; the caller must
	 * hold the monitor.
	 */
	public final void releaseOwner(GLThread thread) {
		if (this.eglOwner == thread) {
			this.eglOwner = null;
		}
		notifyAll();
	}
}
