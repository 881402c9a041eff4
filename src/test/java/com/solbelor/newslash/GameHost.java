package com.solbelor.newslash;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import com.solbelor.glengine3d.batch.BatchManager;
import com.solbelor.glengine3d.core.scene.SceneManager;
import com.solbelor.glengine3d.framework.GameRenderer;
import com.solbelor.glengine3d.gl.texture.TextureManager;
import com.solbelor.glengine3d.gl.texture.TextureRegionCache;
import com.solbelor.glengine3d.text.font.FontManager;
import com.solbelor.glengine3d.framework.view.ReplicaView;
import com.solbelor.glengine3d.core.event.handler.ClickHandler;
import com.solbelor.glengine3d.scene.node.BaseNode;
import com.solbelor.glengine3d.scene.node.ContainerNode;
import com.solbelor.glengine3d.sound.SoundManager;
import com.solbelor.host.StandInEgl;
import com.solbelor.host.StandInGl;
import com.solbelor.newslash.achievement.AchievementManager;
import com.solbelor.newslash.core.GameContext;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.TreeMap;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The host's part of starting the game under Robolectric: the launcher, the surface, the user's
 * taps and keys. The project's own GL thread, renderer, load thread and scenes do the rest.
 */
public final class GameHost
{
	public FirstPage					firstPage;
	public NewSlashActivity				game;
	public ActivityController<NewSlashActivity>	gameController;
	private ReplicaView					view;
	private int							lastIndices;
	/** Set by startStepped: the test's thread draws each frame instead of the GL thread. */
	private GameRenderer				renderer;
	private GL10						gl;

	/** Runs the main looper and lets the game's own threads work for about millis. */
	public void run(final long millis)
	{
		if (this.renderer != null)
		{
			for (long t = 0; t < millis; t += 40)
				frame();
			return;
		}
		idle(millis);
	}

	/** One frame drawn on this thread (startStepped), after 40 ms of the main looper. */
	public void frame()
	{
		idle(40);
		this.renderer.onDrawFrame(this.gl);
	}

	private static void idle(final long millis)
	{
		final long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end)
		{
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			try
			{
				Thread.sleep(20);
			}
			catch (final InterruptedException e)
			{
				Thread.currentThread().interrupt();
				return;
			}
		}
	}

	/** Launches FirstPage, then the activity it starts, with a 480x854 surface, until loaded. */
	public void start()
	{
		this.firstPage = Robolectric.buildActivity(FirstPage.class).setup().get();
		Intent next = null;
		for (int i = 0; i < 100 && next == null; i++)
		{
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			next = shadowOf(this.firstPage).getNextStartedActivity();
		}
		launch(next);
		final ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(this.view).getFakeSurfaceHolder();
		for (final SurfaceHolder.Callback callback : holder.getCallbacks())
			callback.surfaceCreated(holder);
		holder.setFixedSize(480, 854);
		for (final SurfaceHolder.Callback callback : holder.getCallbacks())
			callback.surfaceChanged(holder, PixelFormat.RGB_565, 480, 854);
		for (int i = 0; i < 300 && !this.game.started; i++)
			run(100);
		run(500);
	}

	private void launch(final Intent intent)
	{
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(180000, 0));
		this.gameController = Robolectric.buildActivity(NewSlashActivity.class, intent).setup();
		this.game = this.gameController.get();
		this.gameController.windowFocusChanged(true);
		this.view = (ReplicaView) ((ViewGroup) ((ViewGroup) this.game.findViewById(android.R.id.content))
				.getChildAt(0)).getChildAt(0);
	}

	/**
	 * Launches NewSlashActivity and draws its frames on this thread, with the GL stand-in, until
	 * the game has started; the game's load thread runs as usual.
	 */
	public GameHost startStepped()
	{
		freshProcess();
		launch(new Intent(RuntimeEnvironment.getApplication(), NewSlashActivity.class));
		this.renderer = (GameRenderer) field(this.game, "renderer");
		this.gl = StandInGl.create(new StandInGl());
		this.renderer.onSurfaceCreated(this.gl);
		this.renderer.onSurfaceChanged(this.gl, 480, 854);
		for (int i = 0; i < 1000 && !this.game.started; i++)
			frame();
		run(400);
		return this;
	}

	/**
	 * A new launch runs in a new process on a device (onGameDestroy ends the old one); in one test
	 * JVM the engine's singletons and the game's static state are dropped as onDestroy does.
	 */
	static void freshProcess()
	{
		SoundManager.release();
		SceneManager.releaseInstance();
		BatchManager.release();
		TextureManager.destroy();
		TextureRegionCache.clear();
		FontManager.release();
		AchievementManager.initialized = false;
	}

	/** A tap on the centre of a node. */
	public void tap(final ContainerNode node)
	{
		tap(node.getCenterX(), 854 - node.getCenterY());
		run(200);
	}

	/** A tap at screen pixel (x, y), y growing downward. */
	public void tap(final float x, final float y)
	{
		touch(MotionEvent.ACTION_DOWN, x, y);
		run(100);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** A drag from one screen pixel to another in steps moves. */
	public void drag(final float x1, final float y1, final float x2, final float y2, final int steps)
	{
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= steps; i++)
		{
			run(40);
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / steps, y1 + (y2 - y1) * i / steps);
		}
		run(40);
		touch(MotionEvent.ACTION_UP, x2, y2);
	}

	public void touch(final int action, final float x, final float y)
	{
		final long now = SystemClock.uptimeMillis();
		final MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
		this.view.dispatchTouchEvent(e);
		e.recycle();
	}

	public void back()
	{
		this.game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	static boolean shown(final BaseNode node)
	{
		return node != null && node.isVisible();
	}

	/** A field of owner's class or of a superclass (owner a Class: a static field). */
	private static Field find(final Object owner, final String name) throws ReflectiveOperationException
	{
		Class<?> c = owner instanceof Class ? (Class<?>) owner : owner.getClass();
		while (c.getSuperclass() != null && !hasField(c, name))
			c = c.getSuperclass();
		final Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	static Object field(final Object owner, final String name)
	{
		try
		{
			return find(owner, name).get(owner instanceof Class ? null : owner);
		}
		catch (final ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
	}

	static void setField(final Object owner, final String name, final Object value)
	{
		try
		{
			find(owner, name).set(owner, value);
		}
		catch (final ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/** The stage button of stage i in the stage list. */
	static ContainerNode stageButton(final int stage)
	{
		final java.util.ArrayList items = (java.util.ArrayList) field(GameContext.startScreen, "stageItems");
		return ((ContainerNode) items.get(stage)).getChildByTag(1);
	}

	/**
	 * Opens stage i as its button does, taps its instruction away if it has one, and stops the
	 * bubbles where they are.
	 */
	public void playStage(final int stage)
	{
		this.tap(GameContext.startScreen.titleRoot.getChild(1));
		this.run(800);
		this.tap(GameContext.startScreen.menu.getChild(stage < 48 ? 1 : 2).getChild(1));
		this.run(800);
		((ClickHandler) field(stageButton(stage), "clickListener")).onClick();
		for (int i = 0; i < 200 && GameContext.stageScreen.stages.currentIndex != stage; i++)
			frame();
		this.run(400);
		final ContainerNode instruction = (ContainerNode) field(GameContext.stageScreen.stages, "quad");
		if (field(instruction, "parent") != null)
		{
			touch(MotionEvent.ACTION_DOWN, instruction.getCenterX(), 854 - instruction.getCenterY());
			touch(MotionEvent.ACTION_UP, instruction.getCenterX(), 854 - instruction.getCenterY());
		}
		final java.util.ArrayList bubbles = GameContext.stageScreen.stages.steelMode.objects.bubbles;
		for (int i = 0; i < bubbles.size(); i++)
			((com.solbelor.newslash.core.bubble.Bubble) bubbles.get(i)).setSpeed(0, 0);
		this.run(200);
	}

	private static boolean hasField(final Class<?> c, final String name)
	{
		for (final Field f : c.getDeclaredFields())
			if (f.getName().equals(name))
				return true;
		return false;
	}

	/** What the program shows now: screens up, activity started, sounds, music, preferences. */
	public String describe()
	{
		final StringBuilder s = new StringBuilder();
		s.append("screens:");
		if (GameContext.startScreen != null)
		{
			if (shown(GameContext.startScreen.titleRoot))
				s.append(" title");
			if (shown(GameContext.startScreen.menu))
				s.append(" set-menu");
			if (shown(GameContext.startScreen.pagesRoot))
				s.append(" stage-list");
		}
		if (GameContext.stageScreen != null && shown(GameContext.stageScreen.scene))
			s.append(" stage ").append(GameContext.stageScreen.stages.currentIndex);
		if (GameContext.resultScreen != null && shown(GameContext.resultScreen.scene))
			s.append(" result");
		if (GameContext.pauseScreen != null && shown(GameContext.pauseScreen.panel))
			s.append(" pause");
		if (GameContext.loader != null)
			s.append(" loading");
		final int indices = StandInEgl.GL_DRIVER.drawnIndices.get();
		s.append("\nquads drawn since last: ").append((indices - this.lastIndices) / 6);
		this.lastIndices = indices;
		final Intent started = shadowOf(this.game).getNextStartedActivity();
		if (started != null)
			s.append("\nstarted: ").append(started.getComponent() != null ? started.getComponent().getClassName()
					: started.getAction() + " " + started.getData());
		final StringBuilder sounds = new StringBuilder();
		for (final Field f : R.raw.class.getFields())
		{
			try
			{
				if (shadowOf(((android.media.SoundPool) field(SoundManager.getInstance(), "soundPool")))
						.wasResourcePlayed(f.getInt(null)))
					sounds.append(' ').append(f.getName());
			}
			catch (final IllegalAccessException e)
			{
				throw new IllegalStateException(e);
			}
		}
		shadowOf((android.media.SoundPool) field(SoundManager.getInstance(), "soundPool")).clearPlayed();
		s.append("\nsounds:").append(sounds.length() == 0 ? " none" : sounds);
		s.append("\nmusic: ").append(SoundManager.getInstance().isMuted() ? "muted" : "on").append(
				GameContext.resources != null && GameContext.resources.music != null
						&& ((android.media.MediaPlayer) field(GameContext.resources.music, "player")).isPlaying() ? ", playing"
						: ", not playing");
		s.append("\npreferences: ").append(new TreeMap<String, Object>(PreferenceManager
				.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getAll()));
		return s.toString();
	}
}
