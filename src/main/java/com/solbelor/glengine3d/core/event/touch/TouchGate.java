package com.solbelor.glengine3d.core.event.touch;

/**
 * Subclasses decide when the gate counts as open, through isOpen alone.
 */
public abstract class TouchGate {
    public abstract boolean isOpen();
}
