/*
 * Lazily created singleton that keeps every font made through createFont and forwards invalidate
 * and upload to each of them. release drops the instance, so the next getInstance starts with no
 * registered fonts.
 */
package com.solbelor.glengine3d.text.font;

import android.graphics.Paint;

import java.util.LinkedList;

import javax.microedition.khronos.opengles.GL10;

public final class FontManager
{
	private static FontManager	instance	= null;

	private LinkedList				fonts;

	protected FontManager()
	{
		this.fonts = new LinkedList();
	}

	/**
	 * Same lazy creation as getInstance, without returning the instance.
	 */
	public static void create()
	{
		if (FontManager.instance == null)
		{
			FontManager.instance = new FontManager();
		}
	}

	public static FontManager getInstance()
	{
		if (FontManager.instance == null)
		{
			FontManager.instance = new FontManager();
		}

		return FontManager.instance;
	}

	public static void release()
	{
		FontManager.instance = null;
	}

	public final Font createFont(Paint paint)
	{
		final Font font = new Font(paint);
		this.fonts.add(font);
		return font;
	}

	public final void invalidate()
	{
		for (int i = 0; i < this.fonts.size(); i++)
		{
			((Font) this.fonts.get(i)).invalidate();
		}
	}

	public final void upload(GL10 gl)
	{
		for (int i = 0; i < this.fonts.size(); i++)
		{
			((Font) this.fonts.get(i)).upload(gl);
		}
	}
}
