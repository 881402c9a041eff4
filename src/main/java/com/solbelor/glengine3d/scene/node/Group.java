/*
 * An empty final SceneNode subclass that adds no state or behaviour.
 */
package com.solbelor.glengine3d.scene.node;

public final class Group extends SceneNode {
}
