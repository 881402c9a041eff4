/*
 * Builds child nodes and attaches them to itself in one call. Each create method constructs a
 * NodeFactory, Sequence or Quad, hands it to the inherited addChild (with an integer tag in the
 * tagged overload), and returns the new node so the caller can keep configuring it. The two
 * addChild overrides pass their arguments unchanged to ContainerNode.
 */
package com.solbelor.glengine3d.scene.node;

import com.solbelor.glengine3d.gl.texture.Texture;
import com.solbelor.glengine3d.gl.texture.TextureRegion;
import com.solbelor.glengine3d.scene.node.shape.Quad;
import com.solbelor.glengine3d.scene.node.shape.Sequence;
import com.solbelor.glengine3d.animation.TextureAnimation;

public final class NodeFactory extends ContainerNode {
  /**
   * The child is itself a NodeFactory, so a subtree can be grown by calling create methods on it.
   */
  public final NodeFactory createChild() {
    NodeFactory node = new NodeFactory();
    super.addChild(node);
    return node;
  }

  public final Sequence createSequence(TextureAnimation[] animations) {
    Sequence node = new Sequence(animations);
    super.addChild(node);
    return node;
  }

  public final Quad createQuad(Texture texture, float width, float height) {
    Quad quad = new Quad(texture, width, height);
    super.addChild(quad);
    return quad;
  }

  public final Quad createQuad(TextureRegion region) {
    Quad quad = new Quad(region);
    super.addChild(quad);
    return quad;
  }

  public final Quad createQuad(TextureRegion region, int tag) {
    Quad quad = new Quad(region);
    super.addChild(quad, tag);
    return quad;
  }

  @Override
  public final void addChild(ContainerNode child) {
    super.addChild(child);
  }

  @Override
  public final void addChild(ContainerNode child, int tag) {
    super.addChild(child, tag);
  }
}
