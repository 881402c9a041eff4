package com.solbelor.glengine3d.batch;

import javax.microedition.khronos.opengles.GL10;

/**
 * Anything BatchManager queues: drawn once on the GL thread when its queue is flushed.
 */
public abstract class Drawable {
    public abstract void draw(GL10 gl);
}
