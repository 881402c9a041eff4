/*
 * A sprite holding several TextureAnimation tracks and showing one at a time. play picks the track
 * whose frame index matches and resets it. Each update draws the current track's region, then,
 * depending on the frame's count, advances the track or reports it finished. trackCount is fixed
 * at 1, so currentIndex stays 0.
 */
package com.solbelor.glengine3d.scene.node.shape;

import com.solbelor.glengine3d.gl.texture.TextureRegion;
import com.solbelor.glengine3d.animation.Frame;
import com.solbelor.glengine3d.animation.TextureAnimation;

import java.util.ArrayList;

public final class Sequence extends Sprite {
  private TextureAnimation track;
  private int currentIndex;
  private int trackCount;
  private ArrayList tracks;

  /**
   * Leaves track and tracks null; onUpdate does nothing while track is null.
   */
  protected Sequence() {
  }

  /**
   * animations must have at least one entry. The first track becomes current, since play returns
   * the first list match, and its region sets the size.
   */
  public Sequence(TextureAnimation[] animations) {
    this.trackCount = 1;
    this.currentIndex = 0;
    this.tracks = new ArrayList();
    for (int i = 0; i < animations.length; i++)
      this.tracks.add(animations[i]);
    play(animations[0].getFrame());
    TextureRegion reg = animations[0].getRegion();
    if (reg.isFlipped())
      setSize(reg.getDisplayHeight(), reg.getDisplayWidth());
    else
      setSize(reg.getDisplayWidth(), reg.getDisplayHeight());
  }

  /**
   * With trackCount 1 the index test always holds, so the result is just the track's finished
   * flag.
   */
  private boolean isTrackFinished() {
    return (this.track.isFinished()) && (this.currentIndex == this.trackCount - 1);
  }

  @Override
  public final void onUpdate() {
    if (this.track != null) {
      onDraw(this.track.getRegion());
      // With count 1, a finished track is reported and the track is still updated every frame.
      // With count 3, it is reported when finished, otherwise updated. Any other count neither
      // updates nor reports.
      switch (this.track.getFrame().count) {
        case 1:
          if (isTrackFinished())
            this.track.notifyFinished();
          if (this.currentIndex == this.trackCount - 1)
            this.track.update();
          break;
        case 3:

          if (isTrackFinished())
            this.track.notifyFinished();
          else if (this.currentIndex == this.trackCount - 1)
            this.track.update();
          break;
      }
      // With trackCount 1 this is (0 + 1) % 1 = 0 every frame.
      this.currentIndex = ((this.currentIndex + 1) % this.trackCount);
    }
  }

  /**
   * Returns the current track's Frame, whose index is what play matches on.
   */
  public final Frame getTiming() {
    return track.getFrame();
  }

  /**
   * Late updates do nothing here; all track stepping happens in onUpdate.
   */
  @Override
  public final void onLateUpdate() {
  }

  /**
   * Choosing the track that is already playing still resets it. A Frame whose index matches no
   * track leaves the current track running without a reset.
   */
  public final void play(Frame timing) {
    TextureAnimation newTrack = null;

    // Pick the track whose frame id matches; keep the current one if none does.
    for (int i = 0; i < this.tracks.size(); i++) {
      TextureAnimation candidate = (TextureAnimation) this.tracks.get(i);

      // Matches on the frame's index field, not on Frame identity.
      if (candidate.getFrame().index == timing.index) {
        newTrack = candidate;
        break;
      }
    }

    if (newTrack != null) {
      track = newTrack;
      track.reset();
    }
  }
}
