/*
 * Tests TextureManager's atlas parsing and its cross-thread load. loadAtlas turns pixel rectangles
 * from a JSON file into texture coordinates relative to the texture size. loadResource called off
 * the GL thread blocks until the GL thread runs uploadPending and then notifyWaiters, and
 * releaseAll later resets the texture id.
 */
package com.solbelor.glengine3d.gl.texture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.solbelor.host.StandInGl;
import com.solbelor.newslash.R;

import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextureManagerTest
{
	private final Context	context	= RuntimeEnvironment.getApplication();
	private final GL10		gl		= StandInGl.create(new StandInGl());

	@Test
	public void atlasGivesEachRegionItsRectangleInTextureCoordinates()
	{
		// A 256 by 64 texture with id 0 is enough here, because loadAtlas only needs its size to
		// scale the coordinates.
		final Texture texture = new Texture(256, 64, 0);
		final HashMap regions = TextureManager.getInstance().loadAtlas(this.context,
				new String[] { "loading_bar.json" }, new Texture[] { texture });

		final TextureRegion bar = (TextureRegion) regions.get("loading_2");
		// Display width stays in pixels (220), while the coordinates are scaled: v runs from 32/64
		// = 0.5 to 62/64, and the width is 220/256 ≈ 0.859.
		assertEquals(220, bar.getDisplayWidth(), 0);
		assertEquals(0.5f, bar.getV1(), 1e-6);
		assertEquals(62 / 64f, bar.getV2(), 1e-6);
		assertEquals(220 / 256f, bar.getRegionWidth(), 1e-6);
		assertFalse(bar.isFlipped());
	}

	@Test
	public void loadWaitsUntilTheGlThreadUploadedIt() throws Exception
	{
		final TextureManager manager = TextureManager.getInstance();
		final Texture[] loaded = new Texture[1];
		final Thread loader = new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				loaded[0] = manager.loadResource(TextureManagerTest.this.context.getResources(), R.drawable.loading_bar);
			}
		});
		loader.start();
		// hasPending turning true shows the request is queued, and the loader still being alive
		// proves it is blocked waiting.
		while (!manager.hasPending())
			Thread.sleep(5);
		assertTrue(loader.isAlive());

		// The upload runs before notifyWaiters, so the woken loader returns a texture that already
		// has its GL id.
		manager.uploadPending(this.gl);
		manager.notifyWaiters();
		loader.join(5000);

		assertNotEquals(0, loaded[0].getTextureId());
		assertEquals(256, loaded[0].getWidth());

		// After unload, releaseAll sets the texture id back to 0.
		manager.unload(loaded[0]);
		manager.releaseAll(this.gl);
		assertEquals(0, loaded[0].getTextureId());
	}
}
