package com.solbelor.glengine3d.framework;

import javax.microedition.khronos.opengles.GL10;

/**
 * onGlReady and onGameStart run on the GL thread, onLoad on a separate thread. onGameStart runs
 * once.
 */
public interface GameLifecycle
{
    public void onGlReady(GL10 gl);

    public void onLoad();

    public void onGameStart();
    
    public void onGameDestroy();
}
