package com.solbelor.newslash.geometry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solbelor.glengine3d.math.shape.Line;

import org.junit.Test;

public class SliceMathTest
{
	@Test
	public void aCutThroughAVertexKeepsEachSteelFlagOnItsEdge()
	{
		// a square on a point at (50,-50); only the edge (0,100)-(0,0) is steel
		final Outline board = new Outline();
		board.setPolygon(new float[] { 50, 100, 100, 0, 0 }, new float[] { -50, 0, 100, 100, 0 },
				new boolean[] { false, false, false, true, false });
		final Outline kept = new Outline();
		final Outline cut = new Outline();

		// straight up through the point and out through the top
		assertTrue(SliceMath.splitPolygonAt(board, SliceMath.findCrossings(new Line(50, -100, 50, 200), board), kept,
				cut));

		// kept: (50,-50), (50,100), (0,100), (0,0)
		assertEquals(4, kept.getEdgeCount());
		assertFalse(kept.isEdgeFlagged(1));
		assertTrue(kept.isEdgeFlagged(2));
		assertFalse(kept.isEdgeFlagged(3));
	}
}
