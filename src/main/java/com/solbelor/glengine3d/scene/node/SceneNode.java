/*
 * A scene-graph node that passes sensor events, touch input, per-frame updates and drawing down to
 * its children, depth-first. Each pass checks the node's own visibility first, so hiding a node
 * silences its whole subtree. Draw and update walk the list returned by CachedList.toList(), while
 * sensor and touch walk the live list by index. The node's Transform supplies the position getters
 * and the GL transform that applyTransform sets up.
 */
package com.solbelor.glengine3d.scene.node;

import android.hardware.SensorEvent;

import com.solbelor.glengine3d.gl.geometry.Transform;
import com.solbelor.glengine3d.math.shape.Rect;
import com.solbelor.glengine3d.core.input.TouchInput;
import com.solbelor.glengine3d.core.scene.RenderQueue;
import com.solbelor.glengine3d.core.sensor.SensorListener;
import com.solbelor.glengine3d.util.CachedList;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class SceneNode extends BaseNode implements SensorListener {
  private SceneNode parent = null;
  private CachedList children;
  private Rect visual;
  final float[] scratch = new float[3];
  protected Transform transform = new Transform();

  public SceneNode() {
    this.children = new CachedList();
    this.visual = new Rect((byte) 0);
  }

  /**
   * The node's own listener runs before any child sees the event.
   */
  @Override
  public final void onSensorChanged(SensorEvent event) {
    if (visible) {
      if (sensorListener != null) {
        sensorListener.onSensorChanged(event);
      }
      for (int i = 0; i < this.children.size(); i++) {
        ((SceneNode) this.children.get(i)).onSensorChanged(event);
      }
    }
  }

  /**
   * Pre-order: this node's onDraw runs before its children draw, so a child's output always
   * follows its parent's in the queue.
   */
  public final void draw(RenderQueue queue) {
    if (visible) {
      ArrayList list = this.children.toList();

      onDraw(queue);
      for (int i = 0; i < list.size(); i++) {
        ((SceneNode) list.get(i)).draw(queue);
      }
    }
  }

  protected void onDraw(RenderQueue queue) {
  }

  /**
   * Translation is issued before scale, so in fixed-function GL vertices are scaled first and then
   * moved, and scale never changes the offset. The calls multiply the current matrix, so callers
   * push and pop around them.
   */
  protected final void applyTransform(GL10 gl) {
    gl.glTranslatef(this.transform.x, this.transform.y, this.transform.z);
    gl.glScalef(this.transform.scaleX, this.transform.scaleY, this.transform.scaleZ);

    this.transform.apply(gl);
  }

  /**
   * The result is false on both paths. Every visible child is offered the input whatever the
   * handler did with it.
   */
  public final boolean onTouchEvent(TouchInput input) {
    if (visible) {
      if (touchHandler != null) {
        touchHandler.handle(input);
      }
      for (int i = 0; i < this.children.size(); i++) {
        ((SceneNode) this.children.get(i)).onTouchEvent(input);
      }
      return false;
    } else {
      return false;
    }
  }

  /**
   * The node's update listener runs before the children, and then each child recurses in order.
   */
  public final void update() {
    if (visible) {
      if (listener != null) {
        listener.update();
      }

      ArrayList list = this.children.toList();

      for (int i = 0; i < list.size(); i++) {
        ((SceneNode) list.get(i)).update();
      }
    }
  }

  public final float getX() {
    return this.transform.x;
  }

  public final float getY() {
    return this.transform.y;
  }

  public final float getZ() {
    return this.transform.z;
  }
}
