package com.solbelor.newslash.game;

import com.solbelor.glengine3d.core.event.handler.BackHandler;
import com.solbelor.newslash.core.GameContext;

final class StageBackHandler extends BackHandler
{
    final AbstractStage stage;

    StageBackHandler(AbstractStage stage)
    {
        this.stage = stage;
    }

    @Override
    public final boolean onBack()
    {
        // BACK during a stage shows the pause screen and pauses the stage; PauseBackHandler and
        // ResumeAction hide it and resume.
        GameContext.pauseScreen.show();
        GameContext.stageScreen.scene.pause();
        return true;
    }
}
