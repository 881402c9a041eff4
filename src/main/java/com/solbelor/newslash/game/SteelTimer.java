/*
 * Per-frame driver for SteelMode. In state 1 it restarts once 2000 ms of wall-clock time have
 * passed since roundStart. In state 2 it adds frame time to elapsedMs and, while the timer overlay
 * is visible, runs its 5000 ms countdown.
 */
package com.solbelor.newslash.game;

import com.solbelor.glengine3d.core.event.NodeListener;
import com.solbelor.glengine3d.core.timing.FrameTimer;

final class SteelTimer implements NodeListener
{
    final SteelMode owner;

    SteelTimer(SteelMode steelMode)
    {
        this.owner = steelMode;
    }

    @Override
    public final void update()
    {
        switch (this.owner.state)
        {
            case 1:
                // The preview is measured with the wall clock instead of summed frame deltas.
                if (System.currentTimeMillis() - this.owner.roundStart > 2000L)
                    this.owner.restart();
                break;
            case 2:
                this.owner.elapsedMs += FrameTimer.getDeltaTime();
                if (this.owner.timerGroup.isVisible())
                {
                    // countdown is an int, so the sum is cast back after the frame delta is added.
                    this.owner.countdown = (int) (this.owner.countdown + FrameTimer.getDeltaTime());
                    // At 16 ms per frame the overlay stays up for about 313 frames.
                    if (this.owner.countdown > 5000)
                        this.owner.timerGroup.setVisible(false);
                }
                break;
            default:
                break;
        }
    }
}
