/*
 * Runs on the TextureManager thread to switch the InstructionScene to a page. The order is: clear
 * the scene's children, attach the page's scene and enter it, record currentIndex, and resume the
 * stage screen. It then picks an instruction texture for the index. If a background exists, it
 * lays the quad over the page with a PageLeaveTask and pauses the page until that overlay is
 * clicked. The optional callback runs last.
 */
package com.solbelor.newslash.game;

import com.solbelor.newslash.R;
import com.solbelor.newslash.core.GameContext;

final class SwitchTask implements Runnable {
    private final Runnable callback;
    private final int      index;
    final InstructionScene owner;

    SwitchTask(final InstructionScene owner, final int index, final Runnable task) {
        this.owner = owner;
        this.index = index;
        this.callback = task;
    }

    @Override
    public final void run() {
        this.owner.scene.clearChildren();

        final AbstractStage page = owner.pageFor(this.index);
        this.owner.scene.addChild(page.scene);
        page.enterStage(this.index);

        this.owner.currentIndex = this.index;

        GameContext.stageScreen.scene.resume();

        // -1 marks indices without an instruction image; only 0, 5, 8, 16, 23 and 47 have one.
        int drawable = -1;

        switch (this.index) {
            case 0:
                drawable = R.drawable.instruction_slash;
                break;

            case 5:
                drawable = R.drawable.instruction_tools;
                break;

            case 16:
                drawable = R.drawable.instruction_steel;
                break;

            case 23:
                drawable = R.drawable.instruction_ht;
                break;

            case 47:
                drawable = R.drawable.instruction_kh;
                break;

            case 8:
                drawable = R.drawable.instruction_khepri;
                break;
        }

        if (drawable != -1) {
            this.owner.background = GameContext.getTexture(drawable);
        }

        // Tests the field, not drawable, so an overlay texture left from an earlier switch and not
        // cleared by hide is shown again here.
        if (this.owner.background != null) {
            this.owner.quad.setRect(this.owner.background, 2, 2, 382, 659);
            this.owner.scene.addChild(this.owner.quad);

            this.owner.quad.bringToFront();

            // Same index as above, so this is the page just attached; the PageLeaveTask resumes
            // exactly the scene paused on the next line.
            final AbstractStage prev = owner.pageFor(this.index);
            this.owner.quad.setTouchHandler(new PageLeaveTask(this.owner, prev));
            
            prev.scene.pause();
        }

        if (this.callback != null) {
            this.callback.run();
        }
    }
}
