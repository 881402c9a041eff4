/*
 * Keeps free lists of action objects and groups so animations reuse instances rather than
 * allocating new ones, and offers the entry points that attach moves or color changes to a node.
 * One lazily created instance is shared through getInstance. The obtain methods take from the
 * front of a free list or build a new object when it is empty. The recycle methods add objects
 * back and are called by the actions and groups from their own reset.
 */
package com.solbelor.glengine3d.action;

import com.solbelor.glengine3d.scene.node.ContainerNode;

import java.util.ArrayList;

public final class ActionPool {

    private static ActionPool instance;
    private ArrayList positionPool = new ArrayList();
    private ArrayList scalePool = new ArrayList();
    private ArrayList colorPool = new ArrayList();
    private ArrayList groupPool = new ArrayList();

    public static ActionPool getInstance() {
        if (instance == null) {
            instance = new ActionPool();
        }
        return instance;
    }


    protected ActionPool() {
    }

    private ActionGroup obtainGroup() {
        return groupPool.size() == 0 ? new ActionGroup() : (ActionGroup) groupPool
                .remove(0);
    }

    /**
     * Reuses the node's current group if it has one, so the new moves queue after any moves
     * already pending there; a fresh group is taken only when the node has none. The group is
     * started after being set on the node.
     */
    public final void playMoves(ContainerNode node, int[] durations,
            float[] pointX2Ys) {
        ActionGroup group;
        if (node.getCurrentAction() == null) {
            group =  obtainGroup();
        }else{
            group = node.getCurrentAction();
        }
        group.setPositions(durations, pointX2Ys);
        node.setAction(group);
        group.start();
    }

    /**
     * Works like playMoves but queues color segments instead of moves.
     */
    public final void playCurve(ContainerNode node, int[] durations, float[][] rgbaList) {
        ActionGroup group;
        if (node.getCurrentAction() == null) {
            group =  obtainGroup();
        }else{
            group = node.getCurrentAction();
        }
        group.setColors(durations, rgbaList);
        node.setAction(group);
        group.start();

    }

    protected final ColorAction obtainColor() {
        return colorPool.size() == 0 ? new ColorAction() : (ColorAction) colorPool
                .remove(0);
    }

    protected final PositionAction obtainPosition() {
        return positionPool.size() == 0 ? new PositionAction()
                : (PositionAction) positionPool.remove(0);
    }
    
    protected final void recycle(ActionGroup group){
        groupPool.add(group);
    }

    protected final void recycle(PositionAction positionAction) {
        positionPool.add(positionAction);
    }

    protected final void recycle(ScaleAction scaleAction) {
        scalePool.add(scaleAction);
    }

    protected final void recycle(ColorAction colorAction) {
        colorPool.add(colorAction);
    }

}
