/*
 * Keeps a camera's eye position, look direction and up vector, and turns them into a modelview
 * transform with gluLookAt. resetPosition places the eye. When a target node is set, it also
 * records the eye's offset from that node. applyLookAt then rebuilds the eye from the target's
 * current position plus that offset each time it runs, so the camera follows the node. rotate
 * fills the look offset and up vector from the elevation and azimuth angles, and must run before
 * applyLookAt or the up vector stays all zero.
 */
package com.solbelor.glengine3d.core.camera;

import android.opengl.GLU;

import com.solbelor.glengine3d.math.shape.Vector3;
import com.solbelor.glengine3d.scene.node.SceneNode;

import javax.microedition.khronos.opengles.GL10;

public final class Camera {
    private SceneNode target;
    private Vector3 position = new Vector3();
    private Vector3 lookOffset = new Vector3();
    private Vector3 upVector = new Vector3();
    private Vector3 targetOffset = new Vector3();
    private float azimuth = 0f;
    private float elevation = 0;

    public final void resetPosition() {
        position.x = 0;
        position.y = 0;
        position.z = 100;
        if(this.target != null) {
            SceneNode node = this.target;
            this.target = node;
            this.targetOffset.x = this.position.x - node.getX();
            this.targetOffset.y = this.position.y - node.getY();
            this.targetOffset.z = this.position.z - node.getZ();
        }

    }

    public final void applyLookAt(GL10 gl) {
        float x;
        float y;
        float z;
        if(this.target != null) {
            x = this.target.getX() + this.targetOffset.x;
            y = this.target.getY() + this.targetOffset.y;
            z = this.target.getZ() + this.targetOffset.z;
            this.position.x = x;
            this.position.y = y;
            this.position.z = z;
        }

        // The point looked at is the eye plus a look offset of length one, so only the offset's
        // direction matters to gluLookAt.
        x = this.position.x + this.lookOffset.x;
        y = this.position.y + this.lookOffset.y;
        z = this.position.z + this.lookOffset.z;
        float upX = this.upVector.x;
        float upY = this.upVector.y;
        float upZ = this.upVector.z;
        // gluLookAt multiplies the current matrix, so modelview must be
        // active and already loaded or pushed by the caller.
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        GLU.gluLookAt(gl, this.position.x, this.position.y, this.position.z, x, y, z, upX, upY, upZ);
    }

    public final void rotate() {
        // Angles are in radians, and each call lowers the elevation by another pi/4 (45 degrees).
        // With azimuth 0 after one call, the look offset is (0, 0.707, -0.707): forward along y
        // and down along z.
        this.elevation += -0.7853982F;
        // Look direction from elevation and azimuth
        float vx = (float) (Math.cos((double) this.elevation) * Math.sin((double) this.azimuth));
        float vy = (float) (Math.cos((double) this.elevation) * Math.cos((double) this.azimuth));
        float vz = (float) Math.sin((double) this.elevation);
        this.lookOffset.x = vx;
        this.lookOffset.y = vy;
        this.lookOffset.z = vz;
        // Up vector from the elevation shifted by 90
        vz = this.elevation + 90.0F;
        vx = (float) (Math.cos((double) vz) * Math.sin((double) this.azimuth));
        vy = (float) (Math.cos((double) vz) * Math.cos((double) this.azimuth));
        vz = (float) Math.sin((double) vz);
        this.upVector.x = vx;
        this.upVector.y = vy;
        this.upVector.z = vz;
    }
}
