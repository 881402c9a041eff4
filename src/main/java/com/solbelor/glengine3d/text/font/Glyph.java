/*
 * One character's cell in its font's texture. The constructor claims a region from
 * TextureRegionCache, and upload draws the character into a bitmap and copies it into that cell.
 * It does this once, until markDirty clears the uploaded flag.
 */
package com.solbelor.glengine3d.text.font;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.solbelor.glengine3d.debug.Logger;
import com.solbelor.glengine3d.gl.GLState;
import com.solbelor.glengine3d.gl.texture.Texture;
import com.solbelor.glengine3d.gl.texture.TextureRegion;
import com.solbelor.glengine3d.gl.texture.TextureRegionCache;

import javax.microedition.khronos.opengles.GL10;

public final class Glyph
{
	final Font				font;

	public char								character;
	public TextureRegion							region;

	private boolean						uploaded;

	public Glyph(Font font, char character, Texture texture, int x, int y, int width,
	    int height)
	{
		this.font = font;
		this.character = character;
		this.region = TextureRegionCache.getInstance().obtain(texture, x, y, width, height);

		this.uploaded = false;
	}

	public final void markDirty()
	{
		this.uploaded = false;
	}

	public final void upload(GL10 gl)
	{
		if (!this.uploaded)
		{
			Logger.log("letter");
			final int width = (int) this.region.getDisplayWidth(), 
					height = this.font.lineHeight;
			Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(b);
			// Ascent is negative, so its negation sets the baseline low enough for the tallest
			// ascent to fit: an ascent of -11 puts the baseline at y 11.
			final float baseline = - this.font.paint.getFontMetrics().ascent;
			c.drawText(String.valueOf(this.character), 0, baseline, this.font.paint);
			// Binding first is needed because uploadSubTexture writes into whichever texture is
			// bound.
			GLState.bindTexture(gl, this.font.texture.getTextureId());
			GLState.uploadSubTexture(gl, (int) this.region.getX(), (int) this.region.getY(), b);
			b.recycle();
			this.uploaded = true;
		}
	}
}
