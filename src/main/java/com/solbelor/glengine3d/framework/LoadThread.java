/*
 * Runs the game's onLoad off the GL thread, then sets loaded; the next drawn frame sees this and
 * calls onGameStart.
 */
package com.solbelor.glengine3d.framework;

import com.solbelor.glengine3d.debug.Logger;

final class LoadThread extends Thread {
    final GameRenderer owner;

    LoadThread(GameRenderer lt) {
        owner = lt;
    }

    @Override
    public final void run() {
        if (owner.activity.loaded == false) {
            Logger.log("start loading");

            owner.activity.lifecycle.onLoad();
            owner.activity.loaded = true;

            Logger.log("end loading");
        }

    }

}
