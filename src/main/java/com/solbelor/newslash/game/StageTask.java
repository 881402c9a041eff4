package com.solbelor.newslash.game;

import com.solbelor.glengine3d.core.event.touch.TouchGate;
import com.solbelor.newslash.core.GameContext;

final class StageTask extends TouchGate
{
    final AbstractStage stage;

    StageTask(AbstractStage stage)
    {
        this.stage = stage;
    }

    @Override
    public final boolean isOpen()
    {
        // Every check hides the pause screen and pauses the menu root, then always admits the
        // touch.
        GameContext.pauseScreen.hide();
        GameContext.menuScreen.root.pause();
        return true;
    }
}
