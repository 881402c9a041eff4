/*
 * Base for the playable stages. Each stage owns a scene that holds an overlay quad, and the BACK
 * key in that scene goes to StageBackHandler. Subclasses supply restart, enterStage and exit, and
 * they use the shared state field to decide which per-frame and touch logic runs.
 */
package com.solbelor.newslash.game;

import com.solbelor.glengine3d.scene.node.NodeFactory;
import com.solbelor.glengine3d.scene.node.shape.Quad;

public abstract class AbstractStage
{
    public int state;
    
    /**
     * The field initializers for scene and overlay run before this body, so both are already
     * non-null when the overlay is added.
     */
    public AbstractStage()
    {
        scene.addChild(overlay);
        scene.setBackListener(new StageBackHandler(this));
    }
    
    protected abstract void restart();
    
    protected abstract void enterStage(int index);
    
    protected abstract void exit();
    
    protected NodeFactory scene = new NodeFactory();
    protected Quad overlay = new Quad();
}
