/*
 * Maps a stage index to one of three pre-built stage pages and manages which page is shown under
 * this scene's child node. switchTo hands a SwitchTask to the TextureManager thread. That task
 * installs the page, records currentIndex, and may load a background overlay into quad. show
 * restarts the page for currentIndex. hide exits that page and unloads the overlay texture.
 * SwitchTask and PageLeaveTask read and write scene, background, currentIndex and quad directly,
 * so those fields are shared state.
 */
package com.solbelor.newslash.game;

import com.solbelor.glengine3d.debug.Logger;
import com.solbelor.glengine3d.gl.texture.Texture;
import com.solbelor.glengine3d.gl.texture.TextureManager;
import com.solbelor.glengine3d.scene.node.NodeFactory;
import com.solbelor.glengine3d.scene.node.shape.Quad;
import com.solbelor.newslash.khepri.KhepriStage;

public final class InstructionScene {
    NodeFactory                 scene;
    Texture                     background;
    public int                currentIndex;

    public final SteelMode      steelMode;
    public final HotdogMode     hotdogMode;
    public final KhepriStage    khepriStage;
    Quad                        quad;

    public InstructionScene(final NodeFactory container) {
        this.scene = container.createChild();
        this.scene.setPosition(240, 427);
        
        steelMode = new SteelMode();
        hotdogMode = new HotdogMode();
        khepriStage = new KhepriStage();

        quad = new Quad();
    }

    /**
     * Indices 23 and 71 give hotdogMode, and 47 and 95 give khepriStage. Every other value,
     * including negatives, falls through to steelMode; for example, pageFor(16) returns steelMode.
     */
    final  AbstractStage pageFor(final int index) {
        Logger.log("index:" + index);

        switch (index) {
            case 23:
            case 71:
                return hotdogMode;

            case 47:
            case 95:
                return khepriStage;
        }

        return steelMode;
    }

    public final void show() {
        final AbstractStage page = pageFor(currentIndex);
        page.restart();
    }

    public final void switchTo(final int index, final Runnable task) {
        TextureManager.getInstance().startThread(new SwitchTask(this, index, task));
    }

    public final void hide() {
        final AbstractStage page = pageFor(currentIndex);
        page.exit();

        // Unloads only a texture that a SwitchTask actually set. Nulling it afterwards keeps a
        // second hide from unloading it again, and stops the next switch from reusing a stale
        // overlay.
        if (background != null) {
            TextureManager.getInstance().unload(background);
            background = null;
        }
    }
}
