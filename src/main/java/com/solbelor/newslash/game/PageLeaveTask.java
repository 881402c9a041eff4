/*
 * Click handler that SwitchTask puts on the overlay quad. A click detaches the overlay, restarts
 * the current page through show, and resumes the page scene that SwitchTask paused when it showed
 * the overlay.
 */
package com.solbelor.newslash.game;

import com.solbelor.glengine3d.core.event.handler.ClickHandler;

final class PageLeaveTask extends ClickHandler {
    final InstructionScene owner;
    private final AbstractStage page;

    PageLeaveTask(final InstructionScene owner, final AbstractStage page) {
        this.owner = owner;
        this.page = page;
    }

    @Override
    public final void onClick() {
        this.owner.quad.removeFromParent();
        this.owner.show();
    
        this.page.scene.resume();
    }

}
