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
        // BACK during a stage shows the pause screen and pauses the stage; PauseCheckAction and
        // ResumeAction hide it and resume.
        GameContext.pauseScreen.show();
        GameContext.menuScreen.scene.pause();
        return true;
    }
}
