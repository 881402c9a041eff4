/*
 * Draws a 3D world group with a perspective projection seen through a Camera. The constructor
 * places the camera and sets its angles. Input, sensor events and updates are forwarded to the
 * world. Each draw applies the camera, lets the world draw with a freshly begun RenderQueue, then
 * draws the queued nodes after it.
 */
package com.solbelor.glengine3d.core.scene;

import android.hardware.SensorEvent;
import android.opengl.GLU;
import android.view.MotionEvent;

import com.solbelor.glengine3d.core.camera.Camera;
import com.solbelor.glengine3d.core.input.SingleTouchInput;
import com.solbelor.glengine3d.core.input.TouchInput;
import com.solbelor.glengine3d.scene.node.Group;
import com.solbelor.glengine3d.screen.ScreenMetrics;

import javax.microedition.khronos.opengles.GL10;

public final class Scene3D extends Scene {
    private Camera camera = new Camera();
    private TouchInput touchTracker;
    private Group world;
    private RenderQueue renderQueue;

    public Scene3D() {
        this.camera.resetPosition();
        this.camera.rotate();
        this.touchTracker = new SingleTouchInput();
        this.world = new Group();
        this.renderQueue = new RenderQueue();
    }

    @Override
    public final void onUpdate() {
        this.world.update();
    }

    @Override
    public final void onSensor(SensorEvent event) {
        this.world.onSensorChanged(event);
    }

    @Override
    public final void onTouch(MotionEvent event) {
        this.touchTracker.onTouch(event);
        this.world.onTouchEvent(this.touchTracker);
    }

    @Override
    public final void onDraw(GL10 gl) {
        // The push and pop keep the camera transform from leaking into scenes drawn later.
        // SceneManager has already loaded an identity modelview for gluLookAt to multiply.
        gl.glPushMatrix();
        this.camera.applyLookAt(gl);
        this.renderQueue.begin(gl);
        this.world.draw(this.renderQueue);
        this.renderQueue.drawAll();
        gl.glPopMatrix();
    }

    @Override
    public final void onSetup(GL10 gl) {
        // This clear colour is used by SceneManager's clears on later frames until a pending
        // background change is applied again.
        gl.glClearColor(0.0F, 0.5F, 1.0F, 0.0F);
        gl.glClearDepthf(1.0F);
        gl.glDisable(GL10.GL_BLEND);
        gl.glDisable(GL10.GL_LIGHTING);
        gl.glDisable(GL10.GL_LIGHT0);
        gl.glDisable(GL10.GL_DITHER);
        gl.glShadeModel(GL10.GL_SMOOTH);
        gl.glClearDepthf(1.0F);
        gl.glEnable(GL10.GL_DEPTH_TEST);
        gl.glDepthFunc(GL10.GL_LEQUAL);
        gl.glDisable(GL10.GL_NORMALIZE);
        gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
        float width = ScreenMetrics.rawWidth;
        float height = ScreenMetrics.rawHeight;
        if (height == 0.0F) {
            height = 1.0F;
        }

        gl.glViewport(0, 0, (int) width, (int) height);
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        // Near plane 10 and far plane 1000 contain the camera's starting distance of 100 from the
        // origin. The zero-height guard above keeps the aspect ratio from dividing by zero.
        GLU.gluPerspective(gl, 45.0F, width / height, 10.0F, 1000.0F);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
    }
}
