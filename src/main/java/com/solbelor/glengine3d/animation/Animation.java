/*
 * Steps through frames by counting update ticks, moving on when a frame's duration is used up and
 * wrapping after the last frame. Subclasses load the durations through setFrames and read
 * frameIndex to choose what to draw.
 */
package com.solbelor.glengine3d.animation;

public abstract class Animation
{
	protected int						frameIndex			= 0;
	protected int						frameCount			= 0;

	protected int[]					durations;

	private int							elapsed				= 0;

	private AnimationListener	listener;

	protected Frame					frame					= null;

	public final void notifyFinished() {
		if (this.listener != null) {
			this.listener.onFinished();
		}
	}

	/**
	 * Copies the first type entries of durations, so the array must hold at least that many, and
	 * restarts at frame 0.
	 */
	protected final void setFrames(int type,
	    int[] durations) {
		this.frameCount = type;
		this.frameIndex = 0;
		this.elapsed = 0;
		this.durations = new int[this.frameCount];

		for (int i = 0; i < this.frameCount; i++) {
			this.durations[i] = durations[i];
		}
	}

	public final void setFrame(Frame frame) {
		this.frame = frame;
	}

	public final void setListener(AnimationListener listener) {
		this.listener = listener;
	}

	public final void update() {
		this.elapsed += 1;

		// With durations {3, 2}, three updates move to frame 1 and two more wrap back to frame 0.
		// A duration below 1 is never matched, because elapsed is already 1 after the first tick.
		if (this.elapsed == this.durations[this.frameIndex]) {
			this.frameIndex = (this.frameIndex + 1) % this.frameCount;
			this.elapsed = 0;
		}
	}

	public final void reset() {
		this.frameIndex = 0;
		this.elapsed = 0;
	}

	public final Frame getFrame() {
		return this.frame;
	}

	public final boolean isFinished() {
		// With durations {3, 2}, this is true once frame 1 has had one update, which is the tick
		// before the wrap.
		return ((this.frameIndex == (this.frameCount - 1)) && (this.elapsed == (this.durations[this.frameIndex] - 1)));
	}
}
