/*
 * Builds a button quad that shows the normal region, switches to the pressed region on press and
 * back to normal on release, and calls the given click handler.
 */
package com.solbelor.glengine3d.core.widget;

import com.solbelor.glengine3d.core.event.handler.ClickHandler;
import com.solbelor.glengine3d.gl.texture.TextureRegion;
import com.solbelor.glengine3d.scene.node.shape.Quad;

public final class ScrollFactory {
	public static final Quad create(TextureRegion normal, TextureRegion pressed, ClickHandler listener) {
		Quad quad = new Quad(normal);
		quad.setPressListener(new NodePressHandler(quad, pressed));
		quad.setReleaseListener(new NodeReleaseHandler(quad, normal));
		quad.setClickListener(listener);
		return quad;
	}
}
