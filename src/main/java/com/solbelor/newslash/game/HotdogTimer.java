/*
 * While the stage is in state 2, adds each frame's delta to elapsedTime, shows the remaining time
 * as seconds and hundredths, and ends the round once 10000 ms have passed.
 */
package com.solbelor.newslash.game;

import com.solbelor.glengine3d.core.event.NodeListener;
import com.solbelor.glengine3d.core.timing.FrameTimer;

final class HotdogTimer implements NodeListener
{
    final HotdogMode owner;

    HotdogTimer(HotdogMode hotdogMode)
    {
        this.owner = hotdogMode;
    }

    @Override
    public final void update()
    {
        switch (this.owner.state)
        {
            case 2:
                this.owner.elapsedTime += FrameTimer.getDeltaTime();
                long time = 10000L - this.owner.elapsedTime;
                // With 3250 ms elapsed, 6750 remain and the label reads "6 : 75  LEFT".
                this.owner.timeLabel.setText(time / 1000L + " : " + time % 1000L / 10L + "  LEFT");
                // The test is strict, so the round ends on the first frame past 10 s rather than
                // exactly at it.
                if (this.owner.elapsedTime > 10000L)
                {
                    this.owner.finishRound();
                }
                break;
            default:
                break;
        }
    }
}
