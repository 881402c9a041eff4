/*
 * Completion callback that SlashBoard puts on each cut-off stroke sprite. When the fade action
 * ends, the sprite is detached from its parent and handed back to the polygon sprite pool so later
 * canvases can reuse it.
 */
package com.solbelor.newslash.game.board;

import com.solbelor.glengine3d.core.action.ActionCallback;
import com.solbelor.glengine3d.scene.node.shape.MeshSprite;
import com.solbelor.newslash.pool.Pools;

final class ReleaseTask extends ActionCallback {
    private final MeshSprite sprite;
    final SlashBoard owner;

    ReleaseTask(final SlashBoard owner, final MeshSprite sprite) {
        this.owner = owner;
        this.sprite = sprite;
    }

    @Override
    public final void onComplete() {
        this.sprite.removeFromParent();
        Pools.polygonSpritePool.recycle(this.sprite);
    }

}
