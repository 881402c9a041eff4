package com.solbelor.glengine3d.batch;

import java.util.ArrayList;

public final class RenderQueue
{
	/**
	 * Raw list; BatchManager casts each item to Drawable when flushing.
	 */
	public ArrayList items = new ArrayList();
}
