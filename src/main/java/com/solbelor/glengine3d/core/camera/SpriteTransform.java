/*
 * Holds a 2D view transform (offset, rotation in degrees, uniform scale) over a root node and
 * applies it to the GL matrix stack. The constructor derives a pivot correction from the
 * design-screen centre. apply pushes a matrix that the caller must pop after drawing under it, and
 * update forwards to the root node.
 */
package com.solbelor.glengine3d.core.camera;

import android.util.FloatMath;

import com.solbelor.glengine3d.scene.node.NodeFactory;
import com.solbelor.glengine3d.screen.ScreenMetrics;

import javax.microedition.khronos.opengles.GL10;

public final class SpriteTransform {
    private NodeFactory body;
    private float pivotY;
    private float rotation;
    private float pivotX;
    private float scale;
    private float y;
    private float x;

    public SpriteTransform() {
        this.body = new NodeFactory();
        this.pivotY = 0.0F;
        this.rotation = 0.0F;
        this.pivotX = 0.0F;
        this.scale = 1.0F;
        this.y = 0.0F;
        this.x = 0.0F;
        // Offset that keeps the rotated and scaled view around the screen centre
        float centerX = ScreenMetrics.designWidth / 2.0F + this.x;
        float centerY = ScreenMetrics.designHeight / 2.0F + this.y;
        float radius = (float) Math.hypot((double) centerX, (double) centerY);
        // Rotation is kept in degrees and converted to radians here. With the defaults (offset 0,
        // rotation 0, scale 1), the rotated point equals the centre and the scale term is zero, so
        // both pivot values come out 0.
        float angle = (float) ((float) Math.atan2((double) centerY, (double) centerX) + (double) this.rotation * Math.PI / 180.0D);
        float rotatedX = FloatMath.cos(angle) * radius;
        float rotatedY = FloatMath.sin(angle) * radius;
        this.pivotX = rotatedX - centerX + (this.scale * radius - radius) * FloatMath.cos(angle);
        this.pivotY = rotatedY - centerY + (this.scale * radius - radius) * FloatMath.sin(angle);
    }

    public final float getX() {
        return this.x;
    }

    public final void apply(GL10 gl) {
        // The matching glPopMatrix is left to the caller; OverlayScene.onDraw issues it after
        // flushing the secondary batch.
        gl.glPushMatrix();
        gl.glTranslatef(-this.x - this.pivotX, -this.y - this.pivotY, 0.0F);
        gl.glRotatef(this.rotation, 0.0F, 0.0F, 1.0F);
        gl.glScalef(this.scale, this.scale, 1.0F);
    }

    public final float getY() {
        return this.y;
    }

    public final float getRotation() {
        return this.rotation;
    }

    public final float getScale() {
        return this.scale;
    }

    public final NodeFactory getBody() {
        return this.body;
    }

    public final void update() {
        this.body.update();
    }
}
