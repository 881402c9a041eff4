/*
 * Runs a 2D layer in design-resolution coordinates, built from two node trees: the body held by a
 * SpriteTransform and a separate UI layer. Touches go to the body first. They reach the UI layer,
 * after the input has been given the transform, only while the body has not claimed the latest
 * press. Each update advances both trees, swapping the batch frame after each, then runs any
 * installed UpdateHook. Drawing flushes the secondary batch under the transform and the primary
 * batch without it.
 */
package com.solbelor.glengine3d.core.scene;

import android.hardware.SensorEvent;
import android.opengl.GLU;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.solbelor.glengine3d.batch.BatchManager;
import com.solbelor.glengine3d.core.camera.SpriteTransform;
import com.solbelor.glengine3d.core.hook.UpdateHook;
import com.solbelor.glengine3d.core.input.MultiTouchInput;
import com.solbelor.glengine3d.core.input.SingleTouchInput;
import com.solbelor.glengine3d.core.input.TouchInput;
import com.solbelor.glengine3d.scene.node.ContainerNode;
import com.solbelor.glengine3d.scene.node.NodeFactory;
import com.solbelor.glengine3d.screen.ScreenMetrics;

import javax.microedition.khronos.opengles.GL10;

public final class OverlayScene extends Scene {
    private TouchInput touchTracker;
    private SpriteTransform transform;
    private boolean sceneConsumed;
    private boolean uiConsumed = false;
    private NodeFactory uiLayer = new NodeFactory();

    public OverlayScene() {
        // The tracker kind is fixed when the scene is built, from ScreenMetrics.multiTouch.
        if (ScreenMetrics.multiTouch) {
            this.touchTracker = new MultiTouchInput();
        } else {
            this.touchTracker = new SingleTouchInput();
        }

        this.transform = new SpriteTransform();
    }

    @Override
    public final void onUpdate() {
        this.transform.update();
        // swapFrame is called once after each tree's update, so every update makes two swaps.
        BatchManager.getInstance().swapFrame();
        this.uiLayer.update();
        BatchManager.getInstance().swapFrame();
        if (UpdateHook.current != null) {
            UpdateHook.current.onFrame();
            UpdateHook.current.afterFrame();
        }

    }

    @Override
    public final void onSensor(SensorEvent event) {
    }

    @Override
    public final void onTouch(MotionEvent event) {
        TouchInput input = this.touchTracker;
        input.onTouch(event);
        switch (input.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                // sceneConsumed changes only on a press. A gesture the body claimed on its down
                // event therefore keeps the UI layer out of its moves and its release too.
                this.sceneConsumed = this.transform.getBody().onTouchDown(input);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                this.transform.getBody().onTouchUp(input);
                break;
            case MotionEvent.ACTION_MOVE:
                this.transform.getBody().onTouchMove(input);
        }

        if (!this.sceneConsumed) {
            this.transform.getBody().onTouchHover(input);
        }

        if (!this.sceneConsumed) {
            // Runs only when the body did not claim the press; the input is handed the transform
            // before the UI layer sees it.
            input.transform(this.transform);
            switch (input.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    // uiConsumed likewise changes only on a press; while it is false, the UI layer
                    // also gets the hover call.
                    if (this.uiLayer.onTouchDown(input)) {
                        this.uiConsumed = true;
                    } else {
                        this.uiConsumed = false;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    this.uiLayer.onTouchUp(input);
                    break;
                case MotionEvent.ACTION_MOVE:
                    this.uiLayer.onTouchMove(input);
            }

            if (!this.uiConsumed) {
                this.uiLayer.onTouchHover(input);
            }
        }
    }

    public final void addUiElement(ContainerNode node) {
        this.uiLayer.addChild(node);
    }

    @Override
    public final void onDraw(GL10 gl) {
        // apply pushes a matrix, so the pop below must come after the secondary flush. The primary
        // batch is then drawn with the untransformed modelview, and reset runs only after both
        // flushes.
        this.transform.apply(gl);
        BatchManager.getInstance().flushSecondary(gl);
        gl.glPopMatrix();
        BatchManager.getInstance().flushPrimary(gl);
        BatchManager.getInstance().reset();
    }

    @Override
    public final boolean onKey(KeyEvent event) {
        // Every key but BACK is reported as unhandled.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return this.uiLayer.handleBack();
        } else {
            return false;
        }
    }

    public final NodeFactory createUiLayer() {
        return this.uiLayer.createChild();
    }

    @Override
    public final void onSetup(GL10 gl) {
        float width = ScreenMetrics.rawWidth;
        float rawHeight = ScreenMetrics.rawHeight;
        float height = rawHeight;
        // A zero height is replaced by 1 so the viewport is never zero pixels high.
        if (rawHeight == 0.0F) {
            height = 1.0F;
        }

        gl.glViewport(0, 0, (int)width, (int)height);
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        // The projection spans the design size while the viewport spans the raw pixel size. Scene
        // coordinates therefore run from 0 to designWidth and 0 to designHeight whatever the
        // screen resolution.
        GLU.gluOrtho2D(gl, 0.0F, ScreenMetrics.designWidth, 0.0F, ScreenMetrics.designHeight);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
        gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_FASTEST);
        gl.glShadeModel(GL10.GL_FLAT);
        gl.glDisable(GL10.GL_LIGHTING);
        gl.glDisable(GL10.GL_DITHER);
        // Depth test off and alpha blending on. SceneManager reruns this setup whenever
        // a 3D scene was set up in between.
        gl.glDisable(GL10.GL_DEPTH_TEST);
        gl.glDisable(GL10.GL_MULTISAMPLE);
        gl.glEnable(GL10.GL_BLEND);
        gl.glDisable(GL10.GL_CULL_FACE);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
    }
}
