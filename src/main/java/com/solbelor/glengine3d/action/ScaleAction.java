/*
 * Grows or shrinks a node about its pivot, keeping the factor applied to the node equal to the
 * current scale value.
 */
package com.solbelor.glengine3d.action;

import com.solbelor.glengine3d.scene.node.ContainerNode;

public final class ScaleAction extends BaseAction{
    private float scale;
    private float scaleStep;
    
    /**
     * With scale 1 and step 0.5, the first call applies and then removes 1, then applies 1.5; the
     * next call divides out 1.5 and applies 2. Returns true once frames counts down to zero.
     */
    public final boolean update(ContainerNode node){
        if(started){
            node.scaleFromPivot(scale);
            started=false;
        }
        
        // undo the previous scale before applying the next one
        node.scaleFromPivot(1/scale);
        scale+=scaleStep;
        frames--;
        node.scaleFromPivot(scale);
        
        if(frames==0){
            return true;
        }else{
            return false;
        }
        
    }

    @Override
    protected final void reset(){
        super.reset();
        ActionPool.getInstance().recycle(this);
    }
    

}
