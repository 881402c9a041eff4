/*
 * Drives each frame on the GL thread. It uploads pending textures and, once loading has finished,
 * restores textures lost with the surface and fires onGameStart. It then updates and draws the
 * scene under a lock shared with touch input. The first surface size change calls onGlReady and
 * starts a LoadThread, which runs onLoad and sets the activity's loaded flag that later frames
 * read.
 */
package com.solbelor.glengine3d.framework;

import android.view.MotionEvent;

import com.solbelor.glengine3d.core.scene.SceneManager;
import com.solbelor.glengine3d.core.timing.FrameTimer;
import com.solbelor.glengine3d.text.font.FontManager;
import com.solbelor.glengine3d.debug.Logger;
import com.solbelor.glengine3d.gl.GLState;
import com.solbelor.glengine3d.gl.texture.TextureManager;
import com.solbelor.glengine3d.screen.ScreenMetrics;

import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public final class GameRenderer implements
					com.solbelor.glengine3d.framework.view.Renderer {
	GLGameActivity activity;

	/**
	 * Guards the scene so touch events from onTouchEvent never interleave with a frame's update
	 * and draw.
	 */
	private Object frameLock = new Object();
	private LoadThread loadThread = null;
	/**
	 * Keeps later surface size changes, such as after a resume, from calling onGlReady or starting
	 * the load thread again.
	 */
	private boolean loadStarted = false;

	/**
	 * Set when the surface is lost; the first frame after loading finishes reloads every texture
	 * and clears this flag.
	 */
	private boolean surfaceLost = false;

	private long timestamp = 0;

	private int frameCount = 0;
	private long lastFpsTime;

	public GameRenderer(GLGameActivity act) {
		activity = act;
		lastFpsTime = 0;
	}

	@Override
	public final void onDrawFrame(GL10 gl) {
		FrameTimer.tick();

		boolean uploaded = false;
		if(TextureManager.getInstance().hasPending())
		{
			TextureManager.getInstance().uploadPending(gl);
			uploaded = true;
		}
		

		if (activity.loaded) {
			if (surfaceLost) {
				TextureManager.getInstance().reloadAll(gl, activity.getApplicationContext().getResources());
				surfaceLost = false;
			}

			// onGameStart runs once, on the GL thread, on the first frame after loaded becomes true.
			if (activity.started == false) {
				activity.lifecycle.onGameStart();
				activity.started = true;
			}
		}

		
		FontManager.getInstance().upload(gl);

		synchronized (frameLock) {
			SceneManager.getInstance().onUpdate();
			SceneManager.getInstance().onDraw(gl);
		}

		// Textures released during this frame's update or draw are deleted here, after the scene
		// has drawn.
		if (TextureManager.getInstance().hasReleased()) {
			TextureManager.getInstance().releaseAll(gl);
		}
		
		
		// Waiters are woken only after a frame that uploaded textures, and only once that frame
		// has drawn.
		if(uploaded)
		{
			TextureManager.getInstance().notifyWaiters();
		}
		
		if (Logger.fpsEnabled) {
			final long time = System.currentTimeMillis();
			// Frames are counted until a second has passed, then the count is published and reset;
			// the reporting frame itself is not counted. Because lastFpsTime starts at 0, the
			// first frame reports 0 at once.
			if (time - lastFpsTime >= 1000) {
				activity.fps = frameCount;
				Logger.log("FPS:" + frameCount);
				frameCount = 0;
				lastFpsTime = time;
			} else {
				frameCount++;
			}
		}
	}

	@Override
	public final void onSurfaceChanged(GL10 gl, int width, int height) {
		String extensions = gl.glGetString(GL10.GL_EXTENSIONS);
		String version = gl.glGetString(GL10.GL_VERSION);
		boolean slow = gl.glGetString(GL10.GL_RENDERER).contains("PixelFlinger");
		boolean es10 = version.contains("1.0");
		boolean drawTexture = extensions.contains("draw_texture");

		// VBOs are usable unless rendering is software-only or an ES 1.0 driver lacks the extension
		boolean vertexBufferObject = !slow
				&& (!es10 || extensions.contains("vertex_buffer_object"));

		IntBuffer tmp = IntBuffer.allocate(1);
		gl.glGetIntegerv(GL10.GL_MAX_TEXTURE_SIZE, tmp);
		ScreenMetrics.maxTextureSize = tmp.get(0);

		ScreenMetrics.vertexBufferObject = vertexBufferObject;
		ScreenMetrics.drawTexture = drawTexture;

		ScreenMetrics.setScreenSize(width, height);
		ScreenMetrics.logGlInfo();

		SceneManager.getInstance().reset();

		if (activity.loaded == false && loadStarted == false) {
			loadStarted = true;
			activity.lifecycle.onGlReady(gl);
			if (loadThread == null)
				loadThread = new LoadThread(this);
			loadThread.start();
		}
	}

	@Override
	public final boolean onTouchEvent(MotionEvent e) {
		synchronized (frameLock) {
			SceneManager.getInstance().onTouch(e);
		}
		return true;
	}

	@Override
	public final void onSurfaceLost() {
		Logger.log("LOST SURFACE!!!!!!!!!!!");

		SceneManager.getInstance().reset();
		TextureManager.getInstance().invalidateAll();
		FontManager.getInstance().invalidate();

		surfaceLost = true;
	}

	@Override
	public final void onSurfaceCreated(GL10 gl) {
		GLState.reset(gl);
	}
}
