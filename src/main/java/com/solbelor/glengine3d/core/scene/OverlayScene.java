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

/**
 * A 2D layer drawn in design coordinates. The transform's body sees touches first, and the UI
 * layer only sees touches the body did not claim.
 */
public final class OverlayScene extends Scene {
    private TouchInput touchTracker;
    private SpriteTransform transform;
    private boolean sceneConsumed;
    private boolean uiConsumed = false;
    private NodeFactory uiLayer = new NodeFactory();

    public OverlayScene() {
        // needsReload selects multi-touch tracking; otherwise a single-touch tracker is used.
        if (ScreenMetrics.needsReload) {
            this.touchTracker = new MultiTouchInput();
        } else {
            this.touchTracker = new SingleTouchInput();
        }

        this.transform = new SpriteTransform();
    }

    @Override
    public final void onUpdate() {
        this.transform.update();
        // swapFrame runs once between the body and UI updates and once after them. The update hook
        // runs only after both layers have updated.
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
        // MotionEvent actions: 0 and 5 are down and pointer-down, 1 and 6 are up and pointer-up, 2
        // is move.
        switch (input.getAction()) {
            case 0:
            case 5:
                // sceneConsumed changes only on a down, so later moves and ups keep the body's
                // decision until the next down.
                this.sceneConsumed = this.transform.getBody().onTouchDown(input);
                break;
            case 1:
            case 6:
                this.transform.getBody().onTouchUp(input);
                break;
            case 2:
                this.transform.getBody().onTouchMove(input);
        }

        if (!this.sceneConsumed) {
            this.transform.getBody().onTouchHover(input);
        }

        if (!this.sceneConsumed) {
            // Maps the input through the transform for the UI pass, so the body pass has to run
            // before this line.
            input.transform(this.transform);
            switch (input.getAction()) {
                case 0:
                case 5:
                    if (this.uiLayer.onTouchDown(input)) {
                        this.uiConsumed = true;
                    } else {
                        this.uiConsumed = false;
                    }
                    break;
                case 1:
                case 6:
                    this.uiLayer.onTouchUp(input);
                    break;
                case 2:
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
        // apply pushes a matrix. Secondary batches draw under the transform, the pop restores the
        // matrix, and primary batches draw untransformed.
        this.transform.apply(gl);
        BatchManager.getInstance().flushSecondary(gl);
        gl.glPopMatrix();
        BatchManager.getInstance().flushPrimary(gl);
        BatchManager.getInstance().reset();
    }

    @Override
    public final boolean onKey(KeyEvent event) {
        // 4 is KEYCODE_BACK; every other key is reported as unhandled.
        if (event.getKeyCode() == 4) {
            return this.uiLayer.handleBack();
        } else {
            return false;
        }
    }

    public final NodeFactory getUiLayer() {
        return this.uiLayer.copy();
    }

    @Override
    public final void onSetup(GL10 gl) {
        float width = ScreenMetrics.rawWidth;
        float rawHeight = ScreenMetrics.rawHeight;
        float height = rawHeight;
        if (rawHeight == 0.0F) {
            height = 1.0F;
        }

        gl.glViewport(0, 0, (int)width, (int)height);
        gl.glMatrixMode(5889);
        gl.glLoadIdentity();
        // Maps the design width and height onto the whole pixel viewport, with the origin at
        // bottom-left.
        GLU.gluOrtho2D(gl, 0.0F, ScreenMetrics.designWidth, 0.0F, ScreenMetrics.designHeight);
        gl.glMatrixMode(5888);
        gl.glLoadIdentity();
        gl.glHint(3152, 4353);
        gl.glShadeModel(7424);
        gl.glDisable(2896);
        gl.glDisable(3024);
        // Depth test off and alpha blending (770, 771) on. SceneManager reruns this setup whenever
        // a 3D scene was set up in between.
        gl.glDisable(2929);
        gl.glDisable(32925);
        gl.glEnable(3042);
        gl.glDisable(2884);
        gl.glBlendFunc(770, 771);
    }
}
