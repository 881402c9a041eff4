/*
 * Plays one looping background track through a MediaPlayer and records whether it is playing,
 * paused or not started, so that a blanket resume restarts only tracks that were paused.
 */
package com.solbelor.glengine3d.sound;

import android.content.Context;
import android.media.MediaPlayer;

import com.solbelor.newslash.R;

public final class MusicPlayer {

    private MediaPlayer player;
    // 1 = playing, 2 = paused, 3 = not started yet
    protected int state;
    /**
     * Volumes used by restoreVolume; they are set once in the constructor, so unmuting returns to
     * full volume.
     */
    private float leftVolume;
    private float rightVolume;
    
    protected MusicPlayer(Context context) {
        player = MediaPlayer.create(context, R.raw.bg);
        player.setLooping(true);
        player.setVolume(1.0f, 1.0f);
        leftVolume=1.0f;
        rightVolume=1.0f;
        state = 3;
    }

    public final void mute(){
        player.setVolume(0.0f, 0.0f);
    }
    
    public final void restoreVolume() {
        player.setVolume(leftVolume, rightVolume);
    }

    /**
     * Starts whenever the player is idle, including the first time, unlike resume.
     */
    public final void play() {
            if (!player.isPlaying()) {
                player.start();
                state = 1;
            }
    }

    /**
     * A player still in state 3, never started, stays silent here.
     */
    public final void resume() {
        if (state == 2) {
            player.start();
            state = 1;
        }
    }

    public final void pause() {
        if (player.isPlaying()) {
            player.pause();
            state = 2;
        }
    }

    /**
     * The null check makes a second release do nothing.
     */
    public final void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
