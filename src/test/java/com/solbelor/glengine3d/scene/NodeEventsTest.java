/*
 * Tests scene behaviour that the game's handlers rely on. A touch passed to OverlayScene.onTouch
 * must reach the ClickHandler of a quad built by ScrollFactory only when it lands on the quad, and
 * a move started by ActionPool.playMoves must end at its target, clear getCurrentAction and call
 * its ActionCallback exactly once.
 */
package com.solbelor.glengine3d.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.solbelor.glengine3d.action.ActionPool;
import com.solbelor.glengine3d.core.action.ActionCallback;
import com.solbelor.glengine3d.core.event.handler.ClickHandler;
import com.solbelor.glengine3d.core.scene.OverlayScene;
import com.solbelor.glengine3d.core.widget.ScrollFactory;
import com.solbelor.glengine3d.gl.texture.TextureRegion;
import com.solbelor.glengine3d.gl.texture.TextureRegionCache;
import com.solbelor.glengine3d.scene.node.NodeFactory;
import com.solbelor.glengine3d.scene.node.shape.Quad;
import com.solbelor.glengine3d.screen.ScreenMetrics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NodeEventsTest
{
	private final int[]	clicks		= new int[1];
	private final int[]	completed	= new int[1];

	private static TextureRegion region(final float w, final float h)
	{
		// The regions carry only a size with no texture, which is all these tests need from them.
		return TextureRegionCache.getInstance().obtain(null, 0, 0, w, h);
	}

	private static void touch(final OverlayScene scene, final int action, final float x, final float y)
	{
		final long now = SystemClock.uptimeMillis();
		final MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
		scene.onTouch(e);
		e.recycle();
	}

	@Test
	public void tapInsideAButtonReachesItsClickHandlerAndOutsideDoesNot()
	{
		// A 480 by 854 screen gives the touch points below in the same units as the node
		// positions.
		ScreenMetrics.setScreenSize(480, 854);
		final OverlayScene scene = new OverlayScene();
		final NodeFactory layer = scene.createUiLayer();
		final Quad button = ScrollFactory.create(region(100, 50), region(100, 50), new ClickHandler()
		{
			@Override
			public void onClick()
			{
				NodeEventsTest.this.clicks[0]++;
			}
		});
		layer.addChild(button);
		button.setPosition(240, 427);

		// screen y grows downward: design y 427 is screen y 427 on a 854-high screen
		touch(scene, MotionEvent.ACTION_DOWN, 250, 430);
		touch(scene, MotionEvent.ACTION_UP, 250, 430);
		assertEquals(1, this.clicks[0]);

		// The same tap 130 px higher misses the button, so the count stays at 1.
		touch(scene, MotionEvent.ACTION_DOWN, 250, 300);
		touch(scene, MotionEvent.ACTION_UP, 250, 300);
		assertEquals(1, this.clicks[0]);
	}

	@Test
	public void completionCallbackFiresOnceWhenTheMoveEnds()
	{
		final NodeFactory node = new NodeFactory();
		// The move has 3 steps from 0, 0 to 30, 60; the callback is set after playMoves, the same
		// order the back handlers use.
		ActionPool.getInstance().playMoves(node, new int[] { 3 }, new float[] { 0, 0, 30, 60 });
		node.setActionCallback(new ActionCallback()
		{
			@Override
			public void onComplete()
			{
				NodeEventsTest.this.completed[0]++;
			}
		});
		// Ten updates run well past the 3 steps, so the callback must not fire again once the move
		// has ended.
		for (int i = 0; i < 10; i++)
			node.update();

		assertEquals(1, this.completed[0]);
		assertEquals(30, node.getX(), 1e-3);
		assertEquals(60, node.getY(), 1e-3);
		// A null current action is what the back handlers test for before they start a new slide.
		assertTrue(node.getCurrentAction() == null);
	}
}
