package com.solbelor.newslash.game;

import com.solbelor.glengine3d.core.event.handler.BackHandler;
import com.solbelor.newslash.core.GameContext;

final class StageTask extends BackHandler
{
    final AbstractStage stage;

    StageTask(AbstractStage stage)
    {
        this.stage = stage;
    }

    @Override
    public final boolean onBack()
    {
        // BACK during a stage shows the pause screen and pauses the stage; PauseCheckAction and
        // ResumeAction hide it and resume.
        GameContext.pauseScreen.show();
        GameContext.menuScreen.scene.pause();
        return true;
    }
}
