/*
 * Owns the SoundPool for short effects and every MusicPlayer it creates, behind a singleton that
 * exists only between init and release. Effects are loaded into the pool and returned as
 * SoundEffect handles. Music players are kept in a list so that mute, unmute, pauseAll and
 * resumeAll act on all of them at once. release frees the pool and each player and drops the
 * instance, after which init builds a fresh one.
 */
package com.solbelor.glengine3d.sound;

import android.content.Context;
import android.media.SoundPool;

import java.util.ArrayList;

public final class SoundManager {
    private static SoundManager instance;
    protected SoundPool soundPool;
    private ArrayList players;
    protected boolean soundEnabled;
    protected boolean muted;

    /**
     * Does nothing if no instance exists; clearing the instance lets a later init start over with
     * new resources.
     */
    public static void release() {
        if(instance!=null){
            if(instance.soundPool!=null){
                instance.soundPool.release();
                instance.soundPool=null;
            }
            if(instance.players!=null){
                while (instance.players.size()>0) {
                    MusicPlayer musicPlayer=(MusicPlayer) instance.players.remove(0);
                    musicPlayer.release();
                }
                instance.players=null;
            }
            instance=null;
        }
    }

    public static void init() {
        if(instance==null){
            instance = new SoundManager();
        }
    }

    /**
     * Returns null before init and after release.
     */
    public static SoundManager getInstance() {
        return instance;
    }

    public SoundManager() {
        // The first argument is the most streams the pool plays at once.
        soundPool = new SoundPool(10, 3, 0);
        players=new ArrayList();
        soundEnabled=true;
        muted=false;
    }

    /**
     * Returns null rather than a handle when loading throws, so callers must check the result
     * before playing.
     */
    public final SoundEffect loadEffect(Context context, int soundId) {
        int index = -1;
        try {
            index = soundPool.load(context, soundId, -1);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return new SoundEffect(index);
    }

    public final MusicPlayer createMusic(Context context) {
        MusicPlayer musicPlayer=new MusicPlayer(context);
        players.add(musicPlayer);
        return musicPlayer;
    }
    
    public final boolean isMuted() {
        return muted;
    }

    /**
     * Sets every player's volume to zero but leaves the stored volumes intact so unmute can
     * restore them; the muted flag only records the choice. Players created after this call start
     * at full volume.
     */
    public final void mute() {
        for(int i=0;i<players.size();i++){
            MusicPlayer musicPlayer=(MusicPlayer)players.get(i);
            musicPlayer.mute();
        }
        muted=true;
    }

    public final void unmute() {
        for(int i=0;i<players.size();i++){
            MusicPlayer musicPlayer=(MusicPlayer)players.get(i);
            musicPlayer.restoreVolume();
        }
        muted=false;
    }

    public final void resumeAll() {
        for(int i=0;i<players.size();i++){
            MusicPlayer musicPlayer=(MusicPlayer)players.get(i);
            musicPlayer.resume();
        }
    }

    public final void pauseAll() {
        for(int i=0;i<players.size();i++){
            MusicPlayer musicPlayer=(MusicPlayer)players.get(i);
            musicPlayer.pause();
        }
    }

    
}
