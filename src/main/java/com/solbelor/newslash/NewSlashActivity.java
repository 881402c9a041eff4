/*
 * Game activity that sets engine options, then drives loading through lifecycle callbacks. The GL
 * callback sets up a black 2d scene and the loading bar, the load callback loads resources and
 * steps the loader, and the start callback builds the game, steps the loader again and releases
 * the loading resources. Pause and resume pass through to the sound manager, and destroy ends the
 * whole process.
 */
package com.solbelor.newslash;

import com.solbelor.glengine3d.GameSettings;
import com.solbelor.glengine3d.core.scene.SceneManager;
import com.solbelor.glengine3d.sound.SoundManager;
import com.solbelor.glengine3d.framework.GLGameActivity;
import com.solbelor.glengine3d.framework.GameLifecycle;
import com.solbelor.glengine3d.debug.Logger;
import com.solbelor.glengine3d.batch.BatchManager;
import com.solbelor.newslash.core.GameContext;

import javax.microedition.khronos.opengles.GL10;

public class NewSlashActivity extends GLGameActivity implements
		GameLifecycle
{
	@Override
	protected final void onGameSetup()
	{
		GameSettings.adsEnabled = false;
		GameSettings.maxCount = 100;

		Logger.debugEnabled = false;
		Logger.enabled = false;

		GameSettings.disableMultiTouch();
		// Registers this activity as the receiver of the GameLifecycle callbacks defined below.
		setLifecycle(this);
		BatchManager.poolSize = 30;

		GameContext.init();
	}

	@Override
	public final void onGlReady(final GL10 gl)
	{
		SceneManager.getInstance().addScene("2d");
		SceneManager.getInstance().setBackground(0.0F, 0.0F, 0.0F);

		GameContext.resources.loadLoadingBar(getApplicationContext(), gl);

		GameContext.startLoader();
	}

	@Override
	public final void onLoad()
	{
		GameContext.loadResources(getApplicationContext());
		GameContext.loader.advance();
	}

	@Override
	public final void onGameStart()
	{
		GameContext.initGame(this);
		GameContext.loader.advance();
		GameContext.releaseResources();

		com.tapjoy.d.a(getApplicationContext(), "YOUR_TAPJOY_APP_ID", "YOUR_TAPJOY_SECRET_KEY");
		com.tapjoy.d.a();
		com.tapjoy.d.a("YOUR_TAPJOY_ACTION_ID");
	}

	@Override
	public final void onGameDestroy()
	{
		GameContext.clearReferences();
		// Ending the process also drops every static field, so static flags and caches start fresh
		// on the next launch.
		System.exit(0);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		SoundManager.getInstance().pauseAll();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		SoundManager.getInstance().resumeAll();
	}
}
