/*
 * Runs up to three separate tracks of node animation: positions, scales and colors. Each track is
 * a queue of actions played one after another, and all three advance together on each update call.
 * Actions come from the shared ActionPool and go back to it as each one finishes. Once every queue
 * is empty, the group resets itself and returns to the pool as well. Nothing advances until start
 * is called.
 */
package com.solbelor.glengine3d.action;

import com.solbelor.glengine3d.scene.node.ContainerNode;

import java.util.ArrayList;

public final class ActionGroup {
	
	private boolean running=false;
    private ArrayList  positions;
    private ArrayList  scales;
    private ArrayList  colors;
    
    protected ActionGroup(){
    	this.positions=new ArrayList();
    	this.scales=new ArrayList();
    	this.colors=new ArrayList();
    }
    
    public final void start(){
    	running=true;
    }
    
    /**
     * Each call steps only the head of each queue by one frame; a finished head is removed and
     * recycled, so the next action in that queue begins on the following call. Returns true only
     * on the call that empties all three queues, after reset has already recycled the group;
     * returns false while not started.
     */
    public final boolean update(ContainerNode node){
    	if(running){
    		if(positions.size()!=0){
    			if(((PositionAction)(positions.get(0))).update(node)){
    				((PositionAction)(positions.remove(0))).reset();
    			}
    		}
    		if(scales.size()!=0){
    			if(((ScaleAction)(scales.get(0))).update(node)){
    				((ScaleAction)(scales.remove(0))).reset();
    			}
    		}
    		if(colors.size()!=0){
    			if(((ColorAction)(colors.get(0))).update(node)){
    				((ColorAction)(colors.remove(0))).reset();
    			}
    		}
    		
    		if(positions.size()==0 &&scales.size()==0 && colors.size()==0){
    			reset();
    			return true;
    		}else{
    			return false;
    		}
    			
    	}
    	return false;
    }
    
    /**
     * Expects one more point than there are durations, given as x,y pairs where each segment's end
     * is the next segment's start. Durations {10,20} with six floats move from point 0 to point 1
     * over 10 frames, then to point 2 over 20. Only the first new action is marked started, so it
     * snaps the node to its start point while later ones carry on from where the node ended.
     */
    public final void setPositions(int[] durations,float[] pointX2Ys){
    	if((durations.length+1)*2!=pointX2Ys.length){
    		throw new IllegalArgumentException();
    	}
    	for(int i=0;i<durations.length;i++){
    		PositionAction positionAction=ActionPool.getInstance().obtainPosition();
    		positionAction.setup(durations[i], pointX2Ys[i*2], pointX2Ys[i*2+1], pointX2Ys[i*2+2], pointX2Ys[i*2+3]);
    		if(i==0){
    			positionAction.started=true;
    		}
    		positions.add(positionAction);
    	}
    }
    
    /**
     * Chains segments the same way as setPositions, with one RGBA array per point, so n durations
     * need n+1 colors.
     */
    public final void setColors(int[] durations,float[][] rgbaList){
    	if(durations.length+1!=rgbaList.length){
    		throw new IllegalArgumentException();
    	}
    	
    	for(int i=0;i<durations.length;i++){
    		ColorAction colorAction=ActionPool.getInstance().obtainColor();
    		colorAction.setup(durations[i], rgbaList[i], rgbaList[i+1]);
    		if(i==0){
    			colorAction.started=true;
    		}
    		colors.add(colorAction);
    	}
    }
    
    /**
     * Clears running and drains every queue, recycling each action, before handing the group back
     * to the pool.
     */
    public final void reset(){
    	running=false;
    	while(positions.size()!=0){
    		((PositionAction)(positions.remove(0))).reset();
    	}
    	
    	while(scales.size()!=0){
    		((ScaleAction)(scales.remove(0))).reset();
    	}
    	while(colors.size()!=0){
    		((ColorAction)(colors.remove(0))).reset();
    	}
    	
    	ActionPool.getInstance().recycle(this);
    }
    
}
