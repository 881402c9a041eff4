/*
 * Runs an OpenGL render loop on its own thread for a ReplicaView and its Renderer. Callers on
 * other threads change flags while holding ReplicaView.threadManager, then call notifyAll. The
 * loop waits on that same monitor until it is running, not paused, has a positive size, and either
 * needs layout or renders continuously. It then wins EGL ownership through tryAcquire and, outside
 * the lock, creates the surface, calls the renderer callbacks and swaps buffers. The loop answers
 * back through pausedAck and renderDone, and exited is set when run ends; onPause, setSizeAndWait
 * and requestExitAndWait block on these.
 */
package com.solbelor.glengine3d.framework.view;

import android.opengl.GLSurfaceView;
import android.util.Log;
import android.view.MotionEvent;

import com.solbelor.glengine3d.debug.Logger;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGL11;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL10;

final class GLThread extends Thread {
	private boolean running;
	/**
	 * pausedAck is the loop's answer to running becoming false; onPause waits for it.
	 */
	private boolean paused, pausedAck;
	private boolean renderEnabled;
	private boolean exitRequested;
	private boolean renderDone;
	private EglHelper eglHelper;
	/**
	 * eglContextValid means the helper was started after ownership was won; eglLocked means this
	 * thread may draw, and only stopEgl clears it after startup.
	 */
	private boolean eglContextValid, eglLocked;
	private int width, height;
	private boolean needsLayout;
	/**
	 * Set by the guard's releaseThread when run ends; the blocking calls stop waiting once it is
	 * true.
	 */
	boolean exited;
	final ReplicaView view;
	private GL10 gl;
	private ArrayList eventQueue = new ArrayList();
	private int renderMode;
	private Renderer renderer;
	private boolean hasDrawn;

	@Override
	public final void run() {
		setName("GLThread " + getId());
		try {
			threadLoop();
			return;
		} catch (InterruptedException e) {
			return;
		} finally {
			// Runs on every way out, including the return on exitRequested and an interrupt, so
			// threads blocked in the waiting calls are woken.
			ReplicaView.threadManager.releaseThread(this);
		}
	}

	private void threadLoop() throws InterruptedException {
		this.eglHelper = new EglHelper(this.view);
		this.eglContextValid = false;
		this.eglLocked = false;

		// A resize is acknowledged in steps: sizeChangePending is set when the new size is taken,
		// becomes needSizeChanged after that frame is drawn, and on the next locked pass sets
		// renderDone to release setSizeAndWait.
		boolean needSizeChanged = false;
		boolean sizeChangePending = false;
		GL10 gl = null;
		Runnable event = null;
		boolean needsSurfaceCreated = false;
		boolean needsSurfaceChanged = false;
		int w = 0;
		int h = 0;
		int frame = 0;
		try {
			while (true) {
				// begin is read before waiting for work, so time blocked below counts toward the
				// 40 ms frame budget.
				long begin = System.currentTimeMillis();
				synchronized (ReplicaView.threadManager) {
					while (true) {
						if (this.exitRequested)
							return;
						// A queued event wins over drawing; it is taken here but run only after
						// the lock is left.
						if (!this.eventQueue.isEmpty()) {
							event = (Runnable) this.eventQueue.remove(0);
							break;
						}

						// locked 状态,进入paused状态,取消对egl的锁定.
						if (this.eglLocked) {
							if (this.paused) {
								stopEgl(false);
							}
						}

						// Acknowledge a stop once; pausedAck stays set until running returns, and
						// ownership is given up without destroying the surface.
						if (!this.running && !this.pausedAck) {
							if (this.eglLocked) {
								Logger.log("here");
								stopEgl(false);
							}
							this.pausedAck = true;
							ReplicaView.threadManager.notifyAll();
						}

						// Clearing the acknowledgment on resume makes the next onPause wait for a
						// fresh one.
						if (this.running && this.pausedAck) {
							this.pausedAck = false;
							ReplicaView.threadManager.notifyAll();
						}

						if (needSizeChanged) {
							this.renderDone = true;
							ReplicaView.threadManager.notifyAll();
							sizeChangePending = false;
							needSizeChanged = false;
						}

						// jumps out only when all critical conditions are
						// met!!!
						if ((this.paused) || (!this.running) || (this.width <= 0)
								|| (this.height <= 0)) {
							ReplicaView.threadManager.wait();
							continue;
						}

						// Any mode but continuous draws only while needsLayout is set.
						if ((this.needsLayout) || (this.renderMode == GLSurfaceView.RENDERMODE_CONTINUOUSLY)) {
							// check that the current EGL context has not been lost
							if ((this.eglContextValid) && (!this.eglLocked)) {
								// A current context of EGL_NO_CONTEXT or a pending
								// EGL_CONTEXT_LOST error marks the context lost.
								EGLContext curContext = this.eglHelper.egl
										.eglGetCurrentContext();
								// read once: each query clears the error
								int error = this.eglHelper.egl.eglGetError();
								Logger.log("verifyContext:"
										+ (curContext == EGL10.EGL_NO_CONTEXT)
										+ ":" + (error != EGL11.EGL_CONTEXT_LOST));
								boolean correct = (curContext != EGL10.EGL_NO_CONTEXT)
										&& (error != EGL11.EGL_CONTEXT_LOST);
								if (!correct) {
									Log.e(">>>>>>", "lost context!!!!!");
									// Clearing eglContextValid after teardown makes the next step
									// try to acquire and start EGL again.
									this.eglHelper.finish();
									this.renderer.onSurfaceLost();
									this.eglContextValid = false;
								}
							}

							// tryAcquire succeeds when no thread or this thread owns EGL, or when
							// the guard reports contextLost; otherwise the loop waits below.
							if ((!this.eglContextValid)
									&& (ReplicaView.threadManager
											.tryAcquire(this))) {
								this.eglContextValid = true;
								this.eglHelper.start();
								ReplicaView.threadManager.notifyAll();
							}

							// First pass after ownership, so both surface callbacks must run
							// before the next draw.
							if ((this.eglContextValid) && (!this.eglLocked)) {
								this.eglLocked = true;
								needsSurfaceCreated = true;
								needsSurfaceChanged = true;
							}

							if (this.eglLocked) {
								// view.active is raised by setSizeAndWait; the size is copied once
								// and needsLayout left set, so in a non-continuous mode a resize
								// gets one more pass before needsLayout is cleared.
								if (this.view.active) {
									w = this.width;
									h = this.height;
									this.view.active = false;
									sizeChangePending = true;
									needsSurfaceChanged = true;
								} else {
									this.needsLayout = false;
								}

								ReplicaView.threadManager.notifyAll();
								break;
							}
						}

						// Reached when nothing is to be drawn outside continuous mode or EGL could
						// not be acquired.
						ReplicaView.threadManager.wait();
					}
				}

				if (event != null) {
					Runnable temp = event;
					event = null;
					temp.run();
				} else if (this.renderEnabled) {
					if (needsSurfaceCreated) {
						gl = (GL10) this.eglHelper.createSurface(this.view
								.getHolder());
						ReplicaView.threadManager.verifyGL(gl);
						this.gl = gl;

						this.renderer.onSurfaceCreated(gl);
						frame = 0;
						needsSurfaceCreated = false;
					}
					if (needsSurfaceChanged) {
						this.renderer.onSurfaceChanged(gl, w, h);
						needsSurfaceChanged = false;
					}
					// Once hasDrawn is true, frames 0 and 1 after a surface is created are swapped
					// without a draw call; while it is false every frame is drawn.
					if ((frame > 1) || (!this.hasDrawn)) {
						this.renderer.onDrawFrame(gl);
					}
					frame++;
					System.currentTimeMillis();
					EglHelper helper = this.eglHelper;
					helper.egl.eglSwapBuffers(helper.eglDisplay, helper.eglSurface);
					// Only EGL_CONTEXT_LOST counts as a failed swap; stopEgl runs under the lock
					// because releaseOwner calls notifyAll, which needs the monitor.
					boolean swap = helper.egl.eglGetError() != EGL11.EGL_CONTEXT_LOST;
					if (!swap) {
						Logger.log("swap failed");
						synchronized (ReplicaView.threadManager) {
							stopEgl(true);
						}
					}
					// limit the frame rate to one frame per 40 ms
					while (System.currentTimeMillis() - begin < 40L) {
					}
				}
				if (sizeChangePending)
					needSizeChanged = true;
			}
		} finally {
			Log.e(">>>>>>", "return thread");
			this.gl = null;
			synchronized (ReplicaView.threadManager) {
				Logger.log("thread end");
				stopEgl(true);
				this.eglHelper.finish();
			}
		}
	}

	/**
	 * Does nothing unless eglLocked; release true also unbinds the context and destroys the
	 * surface through the view's surfaceFactory. Callers must hold the threadManager lock.
	 */
	private void stopEgl(boolean release) {
		if (this.eglLocked) {
			Logger.log("stop egl locked");
			this.eglLocked = false;
			if (release) {
				EglHelper helper = this.eglHelper;
				if (helper.eglSurface != null
						&& helper.eglSurface != EGL10.EGL_NO_SURFACE) {
					helper.egl.eglMakeCurrent(helper.eglDisplay,
							EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE,
							EGL10.EGL_NO_CONTEXT);
					helper.view.surfaceFactory.destroySurface(helper.egl,
							helper.eglDisplay, helper.eglSurface);
					helper.eglSurface = null;
				}
			}
			ReplicaView.threadManager.releaseOwner(this);
		}
	}

	/**
	 * needsLayout starts true in continuous mode, so drawing begins once the thread runs with a
	 * positive size.
	 */
	public GLThread(ReplicaView view, Renderer renderer) {
		this.view = view;
		this.needsLayout = true;
		this.renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY;
		this.hasDrawn = false;
		this.renderer = renderer;
	}

	public final void onResume() {
		synchronized (ReplicaView.threadManager) {
			this.running = true;
			ReplicaView.threadManager.notifyAll();
		}
	}

	/**
	 * Blocks until a frame at the new size is swapped, or the thread pauses or exits. An interrupt
	 * is restored on the flag once the wait ends, not thrown.
	 */
	public final void setSizeAndWait(int w2, int h2) {
		synchronized (ReplicaView.threadManager) {
			this.width = w2;
			this.height = h2;
			this.view.active = true;
			this.needsLayout = true;
			this.renderDone = false;
			ReplicaView.threadManager.notifyAll();
			boolean interrupted = false;
			while ((!this.exited) && (!this.paused) && (!this.renderDone))
				try {
					ReplicaView.threadManager.wait();
				} catch (InterruptedException e) {
					interrupted = true;
				}
			if (interrupted)
				Thread.currentThread().interrupt();
		}
	}

	public final void setRenderingEnabled(boolean renderEnabled) {
		synchronized (ReplicaView.threadManager) {
			this.renderEnabled = renderEnabled;
			ReplicaView.threadManager.notifyAll();
		}
	}

	public final boolean onTouchEvent(MotionEvent event) {
		return this.renderer.onTouchEvent(event);
	}

	/**
	 * Blocks until the loop sets pausedAck or the thread has exited; an interrupt is restored on
	 * the flag, not thrown.
	 */
	public final void onPause() {
		synchronized (ReplicaView.threadManager) {
			this.running = false;
			ReplicaView.threadManager.notifyAll();
			boolean interrupted = false;
			while ((!this.pausedAck) && (!this.exited))
				try {
					ReplicaView.threadManager.wait();
				} catch (InterruptedException e) {
					interrupted = true;
				}
			if (interrupted)
				Thread.currentThread().interrupt();
		}
	}

	/**
	 * Unlike onPause this returns at once; the loop gives up EGL ownership and waits, and a
	 * pending setSizeAndWait returns.
	 */
	public final void setPaused() {
		synchronized (ReplicaView.threadManager) {
			this.paused = true;
			ReplicaView.threadManager.notifyAll();
		}
	}

	/**
	 * needsLayout is set so at least one pass draws after the pause, even outside continuous mode.
	 */
	public final void onResumeRequest() {
		synchronized (ReplicaView.threadManager) {
			this.paused = false;
			this.needsLayout = true;
			ReplicaView.threadManager.notifyAll();
		}
	}

	public final void requestExitAndWait() {
		synchronized (ReplicaView.threadManager) {
			Log.e(">>>>>", "requestExitAndWait");
			this.exitRequested = true;
			ReplicaView.threadManager.notifyAll();
			boolean interrupted = false;
			while (!this.exited)
				try {
					ReplicaView.threadManager.wait();
				} catch (InterruptedException e) {
					interrupted = true;
				}
			if (interrupted)
				Thread.currentThread().interrupt();
		}
	}
}
