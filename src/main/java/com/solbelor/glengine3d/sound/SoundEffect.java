/*
 * A handle to one loaded SoundPool sample, together with its playback volumes and rate.
 */
package com.solbelor.glengine3d.sound;

public final class SoundEffect {
    private int soundId;
    public int leftVolume;
    public int rightVolume;
    public float rate;

    protected SoundEffect(int id) {
        soundId = id;
        leftVolume = 10;
        rightVolume = 10;
        rate = 1.0f;
    }

    /**
     * Needs SoundManager.init to have run first. Plays the sample once, with loop 0, and is
     * skipped when sound is disabled.
     */
    public final void play() {
        SoundManager sm = SoundManager.getInstance();
        if (sm.soundEnabled) {
            sm.soundPool.play(soundId, leftVolume, rightVolume, -1, 0, rate);
        }
    }

}
