/*
 * Checks that BatchManager keeps sprites from before and after swapFrame in separate passes: with
 * one sprite each, flushSecondary draws 6 indices and flushPrimary brings the StandInGl counter to
 * 12.
 */
package com.solbelor.glengine3d.batch;

import static org.junit.Assert.assertEquals;

import com.solbelor.glengine3d.gl.render.SpriteParams;
import com.solbelor.glengine3d.gl.texture.TextureManager;
import com.solbelor.glengine3d.gl.texture.TextureRegion;
import com.solbelor.host.StandInGl;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BatchManagerTest
{
	@Test
	public void aSpriteSubmittedAfterTheFrameSwapIsDrawnInItsOwnPass()
	{
		final StandInGl driver = new StandInGl();
		final GL10 gl = StandInGl.create(driver);
		final TextureRegion region = new TextureRegion(TextureManager.getInstance().loadLoadingBar(gl,
				RuntimeEnvironment.getApplication().getResources()), 0, 0, 16, 16, false);
		final SpriteParams params = new SpriteParams();
		params.mode = 1;
		// Releasing first makes getInstance return a fresh manager, so sprites from other tests do
		// not add to the counts.
		BatchManager.release();
		final BatchManager batches = BatchManager.getInstance();

		batches.submitSprite(region, params);
		batches.swapFrame();
		batches.submitSprite(region, params);

		batches.flushSecondary(gl);
		// 6 indices are one quad drawn as two triangles.
		assertEquals(6, driver.drawnIndices.get());
		batches.flushPrimary(gl);
		assertEquals(12, driver.drawnIndices.get());
	}
}
