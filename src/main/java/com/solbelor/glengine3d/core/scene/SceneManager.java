/*
 * Process-wide owner of the scene list, passing input, updates and drawing to every scene in the
 * order the scenes were added. Each draw applies a pending background colour, resets the modelview
 * and clears colour and depth. It reruns a scene's projection setup only when the scene kind
 * changes between 3D and overlay. Scenes are also reachable by name through a map of indexes into
 * the list.
 */
package com.solbelor.glengine3d.core.scene;

import android.hardware.SensorEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.solbelor.glengine3d.debug.Logger;

import java.util.ArrayList;
import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

public final class SceneManager {
    private static SceneManager instance;
    private boolean setup3D;
    private boolean setup2D;
    private float bgRed;
    private float bgGreen;
    private float bgBlue;
    private float bgAlpha;
    private boolean backgroundDirty;
    private HashMap scenesByName;
    private ArrayList scenes;

    private SceneManager() {
        this.scenesByName = new HashMap();
        this.scenes = new ArrayList();
        this.setup3D = false;
        this.setup2D = false;
        this.setBackground(1.0F, 1.0F, 1.0F);
    }

    public static void createInstance() {
        if (instance == null) {
            instance = new SceneManager();
        }

    }

    public static SceneManager getInstance() {
        if (instance == null) {
            createInstance();
        }

        return instance;
    }

    public static void releaseInstance() {
        if (instance != null) {
            instance = null;
        }

    }

    public final OverlayScene addScene(String name) {
        OverlayScene scene = new OverlayScene();
        // The name maps to the scene's list index. A repeated name is remapped to the newest
        // scene, while the older scene stays in the list and still gets events.
        this.scenesByName.put(name, this.scenes.size());
        this.scenes.add(scene);
        return scene;
    }

    public final void reset() {
        this.setup3D = false;
        this.setup2D = false;
        // Clearing both flags makes the next draw rerun setup for the first scene of each kind,
        // and the dirty flag reapplies the background colour.
        this.backgroundDirty = true;
    }

    public final void setBackground(float red, float green, float blue) {
        Logger.log("set background" + red + ":" + green + ":" + blue + ":" + 1.0F);
        this.bgRed = red;
        this.bgGreen = green;
        this.bgBlue = blue;
        this.bgAlpha = 1.0F;
        this.backgroundDirty = true;
    }

    public final void onSensor(SensorEvent event) {
        for(int index = 0; index < this.scenes.size(); ++index) {
            ((Scene)this.scenes.get(index)).onSensor(event);
        }

    }

    public final void onTouch(MotionEvent event) {
        for(int index = 0; index < this.scenes.size(); ++index) {
            ((Scene)this.scenes.get(index)).onTouch(event);
        }

    }

    public final void onDraw(GL10 gl) {
        if (this.backgroundDirty) {
            gl.glClearColor(this.bgRed, this.bgGreen, this.bgBlue, this.bgAlpha);
            this.backgroundDirty = false;
        }

        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

        // For a list of [Scene3D, OverlayScene], the flags flip on every pass, so both setups run
        // every frame. A list of only overlay scenes runs setup once, on the first frame.
        for(int index = 0; index < this.scenes.size(); ++index) {
            Scene scene = (Scene)this.scenes.get(index);
            // Projection setup only when switching between 3D and 2D scenes
            if (scene instanceof Scene3D && !this.setup3D) {
                scene.onSetup(gl);
                this.setup3D = true;
                this.setup2D = false;
            }

            if (scene instanceof OverlayScene && !this.setup2D) {
                scene.onSetup(gl);
                this.setup2D = true;
                this.setup3D = false;
            }

            scene.onDraw(gl);
        }
    }

    public final boolean onKey(KeyEvent event) {
        boolean handled = false;

        for (int index = 0; index < this.scenes.size(); ++index) {
            boolean sceneHandled = ((Scene) this.scenes.get(index)).onKey(event);
            // Uses bitwise OR rather than ||, so every scene is offered the key even after one has
            // handled it.
            handled |= sceneHandled;
        }

        return handled;
    }

    public final Scene getScene(String nm) {
        // An unknown name gives null from the map, and unboxing it throws a NullPointerException.
        return (Scene)this.scenes.get((Integer)this.scenesByName.get(nm));
    }

    public final void onUpdate() {
        for(int index = 0; index < this.scenes.size(); ++index) {
            ((Scene)this.scenes.get(index)).onUpdate();
        }
    }
}
