/*
 * Main image for KhepriBubbleThree whose translate also moves the owner's body by the same offset,
 * keeping getX and getY on the sprite.
 */
package com.solbelor.newslash.core.bubble;

import com.solbelor.glengine3d.scene.node.shape.Quad;
import com.solbelor.glengine3d.gl.texture.TextureRegion;

final class KhepriBubbleThreeSprite extends Quad {
	final KhepriBubbleThree owner;

	KhepriBubbleThreeSprite(KhepriBubbleThree owner, TextureRegion region) {
		super(region);
		this.owner = owner;
	}

	@Override
	public final void translate(float dx, float dy) {
		super.translate(dx, dy);
		owner.body.translate(dx, dy);
	}
}
