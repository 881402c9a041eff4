package com.solbelor.glengine3d.scene.node;

import android.hardware.SensorEvent;

import com.solbelor.glengine3d.core.action.ActionCallback;
import com.solbelor.glengine3d.action.ActionGroup;
import com.solbelor.glengine3d.debug.Logger;
import com.solbelor.glengine3d.core.event.NodeListener;
import com.solbelor.glengine3d.core.event.handler.ClickHandler;
import com.solbelor.glengine3d.core.event.handler.PressHandler;
import com.solbelor.glengine3d.core.event.handler.ReleaseHandler;
import com.solbelor.glengine3d.core.event.handler.BackHandler;
import com.solbelor.glengine3d.core.sensor.SensorListener;
import com.solbelor.glengine3d.core.input.TouchInput;
import com.solbelor.glengine3d.util.CachedList;
import com.solbelor.glengine3d.gl.render.SpriteParams;
import com.solbelor.glengine3d.math.shape.Rect;
import com.solbelor.glengine3d.math.shape.Vector2;

import java.util.ArrayList;

/**
 * Scene node whose transform holds absolute values. translate, rotate, scale and colour changes
 * are pushed down to every descendant explicitly.
 */
public abstract class ContainerNode extends BaseNode implements SensorListener {
    protected boolean paused;
    private boolean pressed = false;
    protected boolean consumed;
    protected Rect bounds;
    protected SpriteParams transform;
    protected ActionGroup currentAction;
    protected ActionCallback actionCallback;
    protected Vector2 velocity;
    protected Vector2 acceleration;
    protected ContainerNode parent;
    protected PressHandler pressListener;
    protected ClickHandler clickListener;
    protected ReleaseHandler releaseListener;
    protected BackHandler backListener;
    protected CachedList children;
    protected boolean multiTouch = false;

    /*
     * A constructor which will be invoked when new node is created.
     */
    public ContainerNode() {
        this.parent = null;
        this.currentAction = null;
        this.actionCallback = null;
        this.children = new CachedList();
        this.bounds = new Rect();
        this.transform = new SpriteParams();
        this.paused = false;
        this.consumed = false;
        this.velocity = new Vector2();
        this.acceleration = new Vector2();
        Logger.log("new node");
    }

    /**
     * Moves this node so its distance from the pivot grows by scaleFactor, then does the same for
     * the children around this node's new position. With the node at 10, a child at 15, pivot 0
     * and factor 2: the node moves to 20, carrying the child to 25, and the child is then scaled
     * around 20 to 30.
     */
    private void scaleAround(float scaleFactor, float pivotX, float pivotY) {
        float nodeX = this.transform.x, nodeY = this.transform.y;
        this.translate((nodeX - pivotX) * scaleFactor + pivotX - nodeX,
                       (nodeY - pivotY) * scaleFactor + pivotY - nodeY);
        for (int i = 0; i < this.children.size(); i++) {
            final ContainerNode child = (ContainerNode) this.children.get(i);
            child.scaleAround(scaleFactor, this.transform.x, this.transform.y);
        }
    }

    private void moveCenterTo(float cX, float cY) {
        // The bounds centre may differ from the node position, so the shift is measured from the
        // centre.
        float tempX = cX - this.getCenterX();
        float tempY = cY - this.getCenterY();
        this.translate(tempX, tempY);
    }

    private void applyScale(float scaleX, float scaleY) {
        // Multiplies, so repeated calls compound. Children receive the same factor, which keeps
        // them in step.
        this.transform.scaleX *= scaleX;
        this.transform.scaleY *= scaleY;
        for (int i = 0; i < children.size(); i++) {
            final ContainerNode child = (ContainerNode) this.children.get(i);
            child.applyScale(scaleX, scaleY);
        }
    }

    /**
     * Returns the current action.
     */
    public final ActionGroup getCurrentAction() {
        return this.currentAction;
    }

    /**
     * Makes the node consume touch-down events that hit it.
     */
    public final void consumeTouch() {
        this.consumed = true;
    }

    /**
     * Children are tried from last to first, i.e. front-most first. The first listener found wins,
     * and hidden nodes hide their whole subtree.
     */
    public final boolean handleBack() {
        if (!this.visible)
            return false;
        for (int i = this.children.size() - 1; i >= 0; i--) {
            final ContainerNode child = (ContainerNode) this.children.get(i);
            if (child.handleBack())
                return true;
        }
        if (this.backListener != null) {
            // The result of onBack is ignored; any node with a back listener consumes BACK.
            this.backListener.onBack();
            return true;
        }
        return false;
    }

    /**
     * Updates the node and then its children, once per frame.
     */
    public final void update() {
        // An invisible node skips its own update and its children's.
        if (!this.visible)
            return;
        if (!this.paused) {
            // Velocity is applied before acceleration changes it, so a new acceleration moves the
            // node from the next frame. With v=0 and a=-1, frame 1 does not move and frame 2 moves
            // by -1.
            if (!this.velocity.isZero())
                this.translate(this.velocity.x, this.velocity.y);
            if (!this.acceleration.isZero()) {
                this.velocity.x += this.acceleration.x;
                this.velocity.y += this.acceleration.y;
            }
            if (this.currentAction != null) {
                if (this.currentAction.update(this)) {
                    // Cleared before the callback runs, so onComplete may start a new action. A
                    // callback set from inside onComplete is cleared right after it.
                    this.currentAction = null;
                    if (this.actionCallback != null) {
                        this.actionCallback.onComplete();
                        this.actionCallback = null;
                    }
                }
            }
            if (this.listener != null) {
                this.listener.update();
            }
        }
        // onUpdate runs even while paused; onLateUpdate does not.
        this.onUpdate();
        if (!this.paused)
            this.onLateUpdate();
        final ArrayList cache = this.children.toList();
        for (int i = 0; i < cache.size(); i++) {
            ((ContainerNode) cache.get(i)).update();
        }
    }

    /**
     * The callback for super-nodes.
     */
    protected void onUpdate() {
    }

    /**
     * The callback for super-nodes.
     */
    protected void onLateUpdate() {
    }

    /**
     * Releases the parent and the current action; the children are kept.
     */
    @Override
    protected final void reset() {
        // Children are kept; the tag goes back to -1.
        super.reset();
        this.parent = null;
        if (this.currentAction != null) {
            this.currentAction.reset();
            this.currentAction = null;
        }
    }

    /**
     * Specifies the "gravity" acceleration for the node.
     * 
     * @param y the rate of the Y-Axis motion
     */
    public final void setGravity(float y) {
        // Also sets X acceleration to zero.
        this.acceleration.set(0f, y);
    }

    public final void setSize(float dx, float dy) {
        // Bounds are centred on the node origin: 480x660 gives -240..240 by -330..330.
        final float x1 = -dx / 2.0f;
        final float y1 = -dy / 2.0f;
        final float x2 = x1 + dx;
        final float y2 = y1 + dy;
        this.bounds.set(x1, y1, x2, y2);
    }

    public void setColor(float r, float g, float b, float a) {
        // Overwrites the colour of every descendant with the same values.
        this.transform.red = r;
        this.transform.green = g;
        this.transform.blue = b;
        this.transform.alpha = a;
        for (int i = 0; i < this.children.size(); i++) {
            ((ContainerNode) this.children.get(i)).setColor(r, g, b, a);
        }
    }

    /**
     * Specifies the scissor rectangle for the node and all its children.
     * 
     * @param x the X coordinate of the screen
     * @param y the Y coordinate of the screen
     * @param width the width
     * @param height the height
     */
    public final void setScissor(int x, int y, int width, int height) {
        // Every descendant gets the same absolute rectangle.
        this.transform.blend.scissor.set(x, y, width, height);
        for (int i = 0; i < this.children.size(); i++) {
            ((ContainerNode) this.children.get(i)).setScissor(x, y, width, height);
        }
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {

    }

    /**
     * Sets the callback event handler which will be invoked when specify action
     * is finished.
     */
    public final void setActionCallback(ActionCallback actionCallback) {
        this.actionCallback = actionCallback;
    }

    /**
     * Specifies the action for the node, replacing the current one.
     * 
     * @param action the action which will be performed
     */
    public final void setAction(ActionGroup action) {
        // The previous action is replaced without reset, and the existing callback is kept.
        this.currentAction = action;
    }

    /**
     * Specifies a listener for the node which will be invoked when the user
     * clicks the node.
     * 
     * @param listener a ClickHandler
     */
    public final void setClickListener(ClickHandler listener) {
        // Setting any touch listener also re-enables the node.
        this.clickListener = listener;
        this.enabled = true;
    }

    /**
     * Specifies a listener for the node which will be invoked when the user
     * presses the node.
     */
    public final void setPressListener(PressHandler listener) {
        this.pressListener = listener;
        this.enabled = true;
    }

    /**
     * Specifies a listener for the node which will be invoked when the user
     * releases the node.
     */
    public final void setReleaseListener(ReleaseHandler listener) {
        this.releaseListener = listener;
        this.enabled = true;
    }

    /**
     * Specifies a listener for the node which will be invoked when the user
     * clicks the BACK button.
     */
    public final void setBackListener(BackHandler listener) {
        this.backListener = listener;
    }

    /*
     * Each handler goes to the slot that fires it, so registering one never replaces another of a
     * different kind: per-frame listener, press, click, release and BACK.
     */
    public final void setTouchHandler(NodeListener listener) {
        this.setListener(listener);
    }

    public final void setTouchHandler(PressHandler listener) {
        this.setPressListener(listener);
    }

    public final void setTouchHandler(ClickHandler listener) {
        this.setClickListener(listener);
    }

    public final void setTouchHandler(ReleaseHandler listener) {
        this.setReleaseListener(listener);
    }

    public final void setTouchHandler(BackHandler listener) {
        this.setBackListener(listener);
    }

    /**
     * Adds a child node; it is detached from its previous parent and moved to
     * this node's position.
     * 
     * @param child the node to add
     */
    protected void addChild(ContainerNode child) {
        this.children.add(child);
        // removeFromParent runs the old parent's removeChild, which resets the child. That clears
        // its tag and current action.
        child.removeFromParent();
        child.parent = this;
        // The whole subtree is moved so the child sits at this node's position; its earlier
        // position is lost.
        child.setPosition(this.transform.x, this.transform.y);
        child.resume();
    }

    protected void addChild(ContainerNode child, int tag) {
        this.addChild(child);
        // The tag is set after addChild because the re-parenting reset would clear it.
        child.setTag(tag);
    }

    /**
     * 
     * @param touchInput
     * @return return true if the touch event was consumed by the method,
     *         otherwise false, meaning that the event should be continued to
     *         pass.
     */
    public boolean onTouchDown(TouchInput touchInput) {
        if (this.visible && this.enabled && !this.paused) {
            // Front-most child first (see bringToFront). The first child that returns true stops
            // the dispatch.
            for (int i = this.children.size() - 1; i >= 0; i--) {
                final ContainerNode child = (ContainerNode) this.children.get(i);
                if (child.onTouchDown(touchInput))
                    return true;
            }

            // With multiTouch, uses the pointer that raised the event; otherwise the first
            // pointer.
            float x = multiTouch ? touchInput.getAdjustedX() : touchInput.getX();
            float y = multiTouch ? touchInput.getAdjustedY() : touchInput.getY();

            // Edges are exclusive. The pressed flag makes the press fire only once until a
            // release, a move out, or a cancel.
            if (!this.pressed && x > getLeft() && x < getRight() && y > getBottom()
                && y < getTop()) {
                Logger.log("hit");
                this.pressed = true;
                if (this.pressListener != null)
                    this.pressListener.onPress();
                // The touch is swallowed only after consumeTouch(); otherwise siblings and parents
                // see it too.
                if (this.consumed)
                    return true;
            }
        }
        return false;
    }

    /**
     * @param touchInput
     * @return return true if the touch event was consumed by the method,
     *         otherwise false, meaning that the event should be continued to
     *         pass.
     */
    public boolean onTouchMove(TouchInput touchInput) {
        if (this.visible && this.enabled && !this.paused) {
            // Every child gets the move; their return values are ignored.
            for (int i = this.children.size() - 1; i >= 0; i--) {
                final ContainerNode child = (ContainerNode) this.children.get(i);
                child.onTouchMove(touchInput);
            }

            if (multiTouch) {
                for (int i = 0; i < touchInput.getPointerCount(); i++) {
                    float x = touchInput.getX(i);
                    float y = touchInput.getY(i);
                    // While any pointer is inside, the node stays pressed. The release fires only
                    // once all pointers are outside.
                    if (x > getLeft() && x < getRight() && y > getBottom() && y < getTop()) {
                        return true;
                    }
                }
            } else {
                float x = touchInput.getX();
                float y = touchInput.getY();
                if (x > getLeft() && x < getRight() && y > getBottom() && y < getTop()) {
                    return true;
                }
            }

            // Dragging out ends the press, so a later touch-up inside will not click.
            if (this.pressed) {
                if (this.releaseListener != null)
                    this.releaseListener.dispatch(touchInput);
                this.pressed = false;
            }
        }
        return false;
    }

    /**
     * @param touchInput
     * @return always false, so the touch event is passed on.
     */
    public boolean onTouchUp(TouchInput touchInput) {
        if (this.visible && this.enabled && !this.paused) {
            for (int i = this.children.size() - 1; i >= 0; i--) {
                final ContainerNode child = (ContainerNode) this.children.get(i);
                child.onTouchUp(touchInput);
            }

            // Uses the pointer that raised the event, even when multiTouch is off.
            float x = touchInput.getAdjustedX();
            float y = touchInput.getAdjustedY();

            // A click requires the press to have started here and the release to be inside.
            if (x > getLeft() && x < getRight() && y > getBottom() && y < getTop() && this.pressed) {
                if (this.releaseListener != null)
                    this.releaseListener.dispatch(touchInput);
                if (this.clickListener != null)
                    this.clickListener.onClick();
                this.pressed = false;
            }
        }
        return false;
    }

    /**
     * Gets the child node with the specific index.
     * 
     * @param index The index of the sub-node
     * @return The child node.
     * @throws IllegalArgumentException if the index is out of range
     */
    public final ContainerNode getChild(int index) {
        // Valid indexes are 0 to size-1; an empty node rejects every index.
        if (index < 0 || index > this.children.size() - 1) {
            throw new IllegalArgumentException("index exceed the list size!!!");
        }
        return (ContainerNode) this.children.get(index);
    }

    /**
     * Gets the child node with the specific tag.
     * 
     * @param tag The identifier of the sub-node
     * @return ContainerNode The child node or null if no children were found.
     */
    public final ContainerNode getChildByTag(int tag) {
        // Returns the first match in list order. Tag -1 matches any untagged child.
        for (int i = 0; i < this.children.size(); i++) {
            final ContainerNode child = (ContainerNode) this.children.get(i);
            if (child.getTag() == tag)
                return child;
        }
        return null;

    }

    /**
     * Sets the scale of both axes (x and y) to the specify scale.
     * 
     * @attention It will overwrite the scale before
     */
    public final void setScale(float scale) {
        // Sets an absolute value on every descendant, unlike scaleBy, which multiplies.
        this.transform.scaleX = scale;
        this.transform.scaleY = scale;
        for (int i = 0; i < this.children.size(); i++) {
            ((ContainerNode) this.children.get(i)).setScale(scale);
        }
    }

    public void translate(float tX, float tY) {
        // Descendants move by the same amount, which keeps their absolute positions in step.
        this.transform.x += tX;
        this.transform.y += tY;
        for (int i = 0; i < this.children.size(); i++) {
            ((ContainerNode) this.children.get(i)).translate(tX, tY);
        }
    }

    /**
     * Resets the transformation of the node and all children.
     */
    public final void resetTransform() {
        // Also stops motion and the current action and unpauses. Bounds, tag, listeners and
        // scissor are kept.
        this.transform.x = 0;
        this.transform.y = 0;
        this.transform.rotation = 0;
        this.transform.scaleX = 1;
        this.transform.scaleY = 1;
        this.transform.red = 1;
        this.transform.green = 1;
        this.transform.blue = 1;
        this.transform.alpha = 1;
        this.velocity.reset();
        this.acceleration.reset();
        this.currentAction = null;
        this.actionCallback = null;
        this.paused = false;
        for (int i = 0; i < this.children.size(); i++) {
            ((ContainerNode) this.children.get(i)).resetTransform();
        }
    }

    public final void scaleFromPivot(float factor) {
        // The pivot is captured before scaling. Because it is the node's own position, the node
        // stays put and only its children spread out by the factor.
        final float pivotX = this.transform.x;
        final float pivotY = this.transform.y;
        this.applyScale(factor, factor);
        this.scaleAround(factor, pivotX, pivotY);
    }

    public final void setPositionInParent(float x, float y) {
        // Without a parent the coordinates are absolute.
        float parentX = 0;
        float parentY = 0;
        if (this.parent != null) {
            parentX = this.parent.transform.x;
            parentY = this.parent.transform.y;
        }
        this.setPosition(parentX + x, parentY + y);
    }

    /**
     * Moves the node in front of its siblings by putting it at the end of the
     * parent's children list.
     */
    public final void bringToFront() {
        if (this.parent != null) {
            ContainerNode parent = this.parent;
            // The last child is the first to receive touch-down and BACK.
            int sortIndex = parent.children.indexOf(this);
            if (sortIndex != parent.children.size() - 1) {
                ContainerNode node = (ContainerNode) parent.children.removeAt(sortIndex);
                parent.children.add(node);
            }
        }
    }

    /**
     * Moves the node backward as so it may be hidden by others, put the node at
     * the beginning of the parent's children list.
     */
    public final void sendToBack() {
        if (this.parent != null) {
            ContainerNode parent = this.parent;
            int sortIndex = parent.children.indexOf(this);
            if (sortIndex != 0) {
                ContainerNode node = (ContainerNode) parent.children.removeAt(sortIndex);
                parent.children.addFirst(node);
            }
        }
    }

    public final void rotate(float ang) {
        // Only the rotation values change; children do not orbit around this node.
        this.transform.rotation += ang;
        for (int i = 0; i < this.children.size(); i++) {
            ((ContainerNode) this.children.get(i)).rotate(ang);
        }
    }

    public final void setPosition(float x, float y) {
        float offsetX = x - this.transform.x;
        float offsetY = y - this.transform.y;
        // Goes through translate so the subtree moves along.
        this.translate(offsetX, offsetY);
    }

    public final void setPivotOffset(float offsetX, float offsetY) {
        final float halfHeight = this.getHeight() / 2.0f;
        final float halfWidth = this.getWidth() / 2.0f;
        // Moves the centre to half the size plus the offset, putting the left and bottom edges at
        // the offset. A 100x50 node with offset (10,20) is centred at (60,45).
        final float cX = halfWidth + offsetX;
        final float cY = halfHeight + offsetY;
        this.moveCenterTo(cX, cY);
    }

    public final void onTouchHover(TouchInput touchInput) {
        if (this.visible && this.enabled && !this.paused) {
            for (int i = this.children.size() - 1; i >= 0; i--) {
                final ContainerNode child = (ContainerNode) this.children.get(i);
                child.onTouchHover(touchInput);
            }

            if (this.touchHandler != null) {
                this.touchHandler.handle(touchInput);
            }
        }
    }

    public final void onTouchCancel(TouchInput touchInput) {
        // Runs even when hidden, disabled or paused, so a press never stays stuck.
        for (int i = 0; i < this.children.size(); i++) {
            final ContainerNode child = (ContainerNode) this.children.get(i);
            child.onTouchCancel(touchInput);
        }
        if (this.pressed) {
            if (this.releaseListener != null)
                this.releaseListener.dispatch(touchInput);
            this.pressed = false;
        }
    }

    public final void removeFromParent() {
        if (this.parent != null) {
            this.parent.removeChild(this);
        }
    }

    public final void setPivotOffsetX(float toX, float offsetY) {
        final float halfHeight = this.getHeight() / 2.0f;
        final float halfWidth = this.getWidth() / 2.0f;
        // Puts the right edge at toX and the bottom edge at offsetY. A 100-wide node with toX 300
        // is centred at x=250.
        final float cX = toX - halfWidth;
        final float cY = halfHeight + offsetY;
        this.moveCenterTo(cX, cY);
    }

    /**
     * Removes all children.
     */
    public final void clearChildren() {
        for (int i = 0; i < this.children.size(); i++) {
            ((ContainerNode) this.children.get(i)).reset();
        }
        this.children.clear();
    }

    /**
     * Removes the first child tagged 10 from the child list.
     * 
     * @return the removed child or null if there is none
     */
    public final ContainerNode detachSpecialChild() {
        for (int i = 0; i < this.children.size(); i++) {
            ContainerNode child = (ContainerNode) this.children.get(i);
            // Only the first child tagged 10 is removed; the loop stops there.
            if (child.getTag() == 10) {
                this.children.removeAt(i);
                child.reset();
                return child;
            }
        }
        return null;
    }

    public final int getChildCount() {
        return this.children.size();
    }

    public final float getVelocityY() {
        return this.velocity.y;
    }

    public final void pause() {
        this.paused = true;
        for (int i = 0; i < this.children.size(); i++) {
            ContainerNode child = (ContainerNode) this.children.get(i);
            child.pause();
        }
    }

    public final void resume() {
        this.paused = false;
        for (int i = 0; i < this.children.size(); i++) {
            ContainerNode child = (ContainerNode) this.children.get(i);
            child.resume();
        }
    }

    public final float getWidth() {
        // Bounds are unscaled, so the scale is applied here: 480-wide bounds at scale 0.5 give
        // 240.
        return (this.bounds.u2 - this.bounds.u1) * this.transform.scaleX;
    }

    public final float getHeight() {
        return (this.bounds.v2 - this.bounds.v1) * this.transform.scaleY;
    }

    public final float getLeft() {
        // Edges are the bounds scaled around the node position.
        return this.transform.x + this.bounds.u1 * this.transform.scaleX;
    }

    public final float getRight() {
        return this.transform.x + this.bounds.u2 * this.transform.scaleX;
    }

    public final float getBottom() {
        return this.transform.y + this.bounds.v1 * this.transform.scaleY;
    }

    public final float getTop() {
        return this.transform.y + this.bounds.v2 * this.transform.scaleY;
    }

    public final float getCenterX() {
        // Equals the position when the bounds are centred, as setSize makes them.
        return this.transform.x + (this.bounds.u1 + this.bounds.u2) * this.transform.scaleX / 2.0f;
    }

    public final float getCenterY() {
        return this.transform.y + (this.bounds.v1 + this.bounds.v2) * this.transform.scaleY / 2.0f;
    }

    public final float getX() {
        return this.transform.x;
    }

    public final float getY() {
        return this.transform.y;
    }

    protected final float getScaleX() {
        return this.transform.scaleX;
    }

    protected final float getScaleY() {
        return this.transform.scaleY;
    }

    protected final float getRotation() {
        return this.transform.rotation;
    }

    public final void scaleBy(float factor) {
        // Changes sizes only, not positions, unlike scaleFromPivot.
        this.applyScale(factor, factor);
    }

    /**
     * The method is different from {@link #translate(float, float)}. The
     * velocity will be used in {@link #update} method.
     * 
     * @param vx the rate of the X-Axis motion
     * @param vy the rate of the Y-Axis motion
     */
    public final void setVelocity(float vx, float vy) {
        // Added to the position on every update call that is not paused, so the units are per
        // frame.
        this.velocity.set(vx, vy);
    }

    /**
     * Removes a child from the node - the child list.
     * 
     * @param child The child node which should be removed.
     */
    public final void removeChild(ContainerNode child) {
        this.children.remove(child);
        // The removed child is reset: no parent, tag -1, no current action.
        child.reset();
    }

    /**
     * Removes all children with the given tag from the children list.
     * 
     * @param tag The identifier of the nodes which should be removed
     * @return true if at least one child was removed
     */
    public final boolean removeChildrenByTag(int tag) {
        boolean found = false;
        int size = this.children.size();
        int i = 0;
        while (i < size) {
            ContainerNode child = (ContainerNode) this.children.get(i);
            // On a match, i is not advanced, because removal shifts the next child into slot i.
            // With tags [5,5,7] and tag 5, index 0 is removed twice.
            if (child.getTag() == tag) {
                child.removeFromParent();
                found = true;
                size--;
                continue;
            }
            i++;
        }
        return found;
    }

}
