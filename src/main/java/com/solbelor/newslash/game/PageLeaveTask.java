package com.solbelor.newslash.game;

import com.solbelor.glengine3d.core.event.touch.TouchHandler;
import com.solbelor.newslash.core.GameContext;

/**
 * A tap on the overlay quad removes it, restarts the current page through show, then resumes the
 * scene paused by SwitchTask.
 */
final class PageLeaveTask extends TouchHandler {
    final InstructionScene owner;
    private final AbstractStage page;

    PageLeaveTask(final InstructionScene owner, final AbstractStage page) {
        this.owner = owner;
        this.page = page;
    }

    @Override
    public final void onTouch() {
        this.owner.quad.removeFromParent();
        GameContext.resources.instructionScene.show();
    
        this.page.scene.resume();
    }

}
