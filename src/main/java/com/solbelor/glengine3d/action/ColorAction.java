/*
 * Fades a node's color linearly from one RGBA value to another over a fixed number of update
 * calls.
 */
package com.solbelor.glengine3d.action;

import com.solbelor.glengine3d.scene.node.ContainerNode;

public final class ColorAction extends BaseAction{
    private float red;
    private float green;
    private float blue;
    private float alpha;
    private float redStep;
    private float greenStep;
    private float blueStep;
    private float alphaStep;

    /**
     * Steps are per frame: red going from 0 to 1 over duration 4 gives a redStep of 0.25.
     */
    public final void setup(int duration,float[] rgba1,float[] rgba2){
        this.frames=duration;
        this.red=rgba1[0];
        this.green=rgba1[1];
        this.blue=rgba1[2];
        this.alpha=rgba1[3];
        this.redStep=(rgba2[0]-rgba1[0])/duration;
        this.greenStep=(rgba2[1]-rgba1[1])/duration;
        this.blueStep=(rgba2[2]-rgba1[2])/duration;
        this.alphaStep=(rgba2[3]-rgba1[3])/duration;
    }
    
    /**
     * On the first call of a segment marked started, the start color is set before stepping. Each
     * call adds one step and then sets the color, so in the example above red reads 0.25, 0.5,
     * 0.75, 1.0 and the fourth call returns true.
     */
    public final boolean update(ContainerNode node){
        
        if(started){
            node.setColor(red, green, blue, alpha);
            started=false;
        }
        
        frames--;
        
        red+=redStep;
        green+=greenStep;
        blue+=blueStep;
        alpha+=alphaStep;
        
        node.setColor(red, green, blue, alpha);
        if(frames==0){
            return true;
        }else{
            return false;
        }
        
    }

    /**
     * The action goes back to the pool here, so whoever resets it must not use it afterwards.
     */
    @Override
    protected final void reset(){
        super.reset();
        ActionPool.getInstance().recycle(this);
    }

}
