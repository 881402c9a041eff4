/*
 * Shared frame countdown and first-frame flag for actions; reset returns both to their idle
 * values.
 */
package com.solbelor.glengine3d.action;

public abstract class BaseAction {
    protected int frames=0;
    protected boolean started=false;
    
    protected BaseAction(){
    }
    
    protected void reset(){
        started=false;
        frames=0;
    }
    
}
