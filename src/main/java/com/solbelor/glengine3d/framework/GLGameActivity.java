/*
 * Boots the engine and hosts the GL view. onCreate records device facts in ScreenMetrics, runs the
 * subclass setup hook, creates the scene, batch, texture, font, sound and ad managers, then builds
 * a layout holding a ReplicaView driven by a GameRenderer. The renderer and a loader thread later
 * set loaded and started and call the GameLifecycle delegate. Pause and resume are forwarded to
 * the view, the accelerometer listener and sound, and onDestroy releases the managers and notifies
 * the delegate.
 */
package com.solbelor.glengine3d.framework;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.solbelor.glengine3d.GameSettings;
import com.solbelor.glengine3d.ads.AdManager;
import com.solbelor.glengine3d.core.scene.SceneManager;
import com.solbelor.glengine3d.sound.SoundManager;
import com.solbelor.glengine3d.text.font.FontManager;
import com.solbelor.glengine3d.debug.Logger;
import com.solbelor.glengine3d.framework.view.ReplicaView;
import com.solbelor.glengine3d.batch.BatchManager;
import com.solbelor.glengine3d.gl.texture.TextureManager;
import com.solbelor.glengine3d.gl.texture.TextureRegionCache;
import com.solbelor.glengine3d.screen.ScreenMetrics;

public abstract class GLGameActivity extends Activity {

    /**
     * Set by GameRenderer on the GL thread once onGameStart has run; cleared in onCreate and
     * onDestroy.
     */
    public boolean started;
    /**
     * Set by LoadThread after onLoad returns; GameRenderer waits for it before reloading lost
     * textures or starting the game.
     */
    public boolean loaded;
    /**
     * Frames counted in the last second, written by GameRenderer only while Logger.fpsEnabled is
     * set.
     */
    public int fps = 0;
    
    protected RelativeLayout layout;
    protected ReplicaView glView;
    protected abstract void onGameSetup();

    private GameRenderer renderer;
    private SensorManager sensorManager;
    private Sensor accelerometer;
    private SensorEventListener sensorListener;
    /**
     * GameRenderer and onDestroy call this without a null check, so it must be set before the
     * surface is first sized; onGameSetup runs before the renderer is created.
     */
    protected GameLifecycle lifecycle;

    public final void setLifecycle(GameLifecycle delegate)
    {
        lifecycle=delegate;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Logger.enabled = true;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        final int sdkVersion = Build.VERSION.SDK_INT;
        ScreenMetrics.sdkVersion = sdkVersion;

        // Below API 8 the multitouch check is skipped and multiTouch stays false.
        if (sdkVersion >= 8) {
            final PackageManager manager = getApplicationContext().getPackageManager();
            ScreenMetrics.multiTouch = manager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH);
        } else {
            ScreenMetrics.multiTouch = false;
        }

        // Defaults are reset before onGameSetup, so the subclass's changes to GameSettings are the
        // ones that stick.
        GameSettings.resetDefaults();
        onGameSetup();

        Logger.log("bootstrap start");

        // The managers are created before the renderer and view exist, so the GL thread started by
        // setRenderer finds them ready.
        SceneManager.createInstance();
        BatchManager.init();

        TextureManager.init();

        FontManager.create();

        SoundManager.init();

        AdManager.createAds(this);

        Logger.log("bootstrap end");

        renderer = new GameRenderer(this);

        layout = new RelativeLayout(this.getApplicationContext());
        glView = new ReplicaView(this);
        // The GL view is added first, so the ad views attached next are placed above it in the
        // layout.
        layout.addView(glView);
        AdManager.attachAds(layout);
        setContentView(layout);

        // This starts the render thread, so setRenderer may run only once per view; a second call
        // throws.
        glView.setRenderer(renderer);

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorListener = new SensorForwarder(this);

        started = false;
        loaded = false;
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        started = false;

        Logger.log("Activity Destroy");

        SoundManager.release();
        SceneManager.releaseInstance();
        BatchManager.release();
        TextureManager.destroy();
        TextureRegionCache.clear();
        FontManager.release();
        lifecycle.onGameDestroy();
       

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The search key is consumed and does nothing. The back key goes to the scene first and
        // falls through to the default handling when the scene does not consume it or no lifecycle
        // is set.
        if (keyCode == KeyEvent.KEYCODE_SEARCH) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (lifecycle != null) {
                if (SceneManager.getInstance().onKey(event)) {
                    return true;
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        glView.onPause();
        sensorManager.unregisterListener(sensorListener);
        
        SoundManager.getInstance().pauseAll();
        
        Logger.log("Activity Pause");
       
    }

    @Override
    public void onResume() {
        super.onResume();
        glView.onResume();
        sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        
        SoundManager.getInstance().resumeAll();
        
        Logger.log("Activity Resume");
       
    }
    @Override
    public void onStop() {
        super.onStop();
        Logger.log("Activity Stop");
      
    }
}
