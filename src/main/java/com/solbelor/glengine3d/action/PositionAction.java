/*
 * Moves a node in a straight line between two points, by one equal step per update call.
 */
package com.solbelor.glengine3d.action;

import com.solbelor.glengine3d.scene.node.ContainerNode;

public final class PositionAction extends BaseAction{
    
    private float x;
    private float y;
    private float stepX;
    private float stepY;
    
    /**
     * Going from (0,0) to (10,20) over 5 frames gives steps of (2,4).
     */
    public final void setup(int duration,float x1,float y1,float x2,float y2){
        this.frames=duration;
        this.x=x1;
        this.y=y1;
        this.stepX=(x2-x1)/duration;
        this.stepY=(y2-y1)/duration;
    }
    
    /**
     * Places the node at the start point on a started segment, then translates it by one step each
     * call; true is returned on the call that brings frames to zero.
     */
    public final boolean update(ContainerNode node){
        
        if(started){
            node.setPosition(x, y);
            started=false;
        }
        
        frames--;
        node.translate(stepX, stepY);
        if(frames==0){
            return true;
        }else{
            return false;
        }
        
    }
    
    @Override
    protected final void reset() {
        super.reset();
        ActionPool.getInstance().recycle(this);
    }

}
