package com.solbelor.glengine3d.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * An implementation of SurfaceView that uses the dedicated surface for
 * displaying an OpenGL animation. This allows the animation to run in a
 * separate thread, without requiring that it be driven by the update mechanism
 * of the view hierarchy.
 * 
 * The application-specific rendering code is delegated to a Renderer instance,
 * which is driven by a dedicated render thread.
 */
public class ReplicaView extends SurfaceView implements SurfaceHolder.Callback {

	/**
	 * Shared by every instance.
	 */
	final static GLThreadGuard threadManager = new GLThreadGuard();

	boolean active = true;

	private GLThread renderThread;
	EglConfigChooser configChooser;
	EglContextFactory contextFactory;
	EglWindowSurfaceFactory surfaceFactory;

	GLSource glWrapper;
	int debugFlags;
	int eglVersion;

	public ReplicaView(Context context) {
		super(context);
		initialize();
	}

	public ReplicaView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}

	private void initialize() {
		SurfaceHolder holder = getHolder();
		holder.addCallback(this);
		holder.setType(SurfaceHolder.SURFACE_TYPE_GPU);
	}

	/**
	 * onPause, onResume, touch, focus and surface callbacks all need setRenderer to have run
	 * first, because renderThread is null until then.
	 */
	public final void onPause() {
		renderThread.setPaused();
	}

	/**
	 * Can be called only once. A chooser or factory that is still null gets a default, so custom
	 * ones must be assigned before this call.
	 */
	public final void setRenderer(Renderer renderer) {
		if (renderThread != null) {
			throw new IllegalStateException(
					"setRenderer has already been called for this instance.");
		}

		if (configChooser == null) {
			configChooser = new RgbConfigChooser(this);
		}
		if (contextFactory == null) {
			contextFactory = new DefaultContextFactory(this);
		}
		if (surfaceFactory == null) {
			surfaceFactory = new DefaultWindowSurfaceFactory();
		}

		renderThread = new GLThread(this, renderer);
		renderThread.start();

		Log.e(">>>>>>", "set render");
	}

	public final void onResume() {
		renderThread.onResumeRequest();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		renderThread.requestExitAndWait();
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		super.onTouchEvent(e);
		renderThread.onTouchEvent(e);
		return true;
	}

	@Override
	public void onWindowFocusChanged(boolean h) {
		super.onWindowFocusChanged(h);
		renderThread.setRenderingEnabled(h);
	}

	/**
	 * Surface creation and destruction map to the thread's onResume and onPause. These are
	 * separate from the activity path, which uses setPaused and onResumeRequest.
	 */
	public void surfaceCreated(SurfaceHolder holder) {
		renderThread.onResume();
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		renderThread.onPause();
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
		renderThread.setSizeAndWait(w, h);
	}
}
