/*
 * Wraps fixed-function GL10 calls behind static flags. The flags mirror which capabilities and
 * client arrays are on and which texture is bound, so enable, disable and bind calls reach GL only
 * when the state actually changes. The flags are shared by every caller and stay accurate only
 * while all such changes go through this class, and reset must run first so they match GL. It also
 * converts Android bitmaps into RGBA texel buffers for full and partial texture uploads.
 */
package com.solbelor.glengine3d.gl;

import android.graphics.Bitmap;

import com.solbelor.glengine3d.buffer.ColorBuffer;
import com.solbelor.glengine3d.buffer.TexCoordBuffer;
import com.solbelor.glengine3d.buffer.VertexBuffer;

import java.nio.Buffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;


public final class GLState
{
	private static boolean			alphaTestEnabled;
	private static boolean			scissorTestEnabled;
	
	private static boolean			vertexArrayEnabled;
	private static boolean			colorArrayEnabled;
	private static boolean			texCoordArrayEnabled;
	private static boolean			texture2dEnabled;

	private static int				boundTexture;
	
	/**
	 * Chooses which int layout in toPixelBuffer leaves the bytes in R, G, B, A memory order.
	 */
	private static final boolean	littleEndian	= ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN;
	
	// Converts the bitmap's ARGB pixels into RGBA byte order for GL
	private static Buffer toPixelBuffer(Bitmap bitmap)
	{

		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int[] pixels = new int[w * h];
		bitmap.getPixels(pixels, 0, w, 0, 0, w, h);

		for (int i = pixels.length - 1; i >= 0; i--)
		{
			int p = pixels[i];

			int r = (p) >> 16 & 0xff;
			int g = (p) >> 8 & 0xff;
			int b = (p) & 0xff;
			int a = (p) >>> 24;

			// Example: ARGB 0x80FF2010 becomes 0x801020FF on little-endian and 0xFF201080 on
			// big-endian. Both are stored in memory as FF 20 10 80.
			if (littleEndian)
				pixels[i] = a << 24 | b << 16 | g << 8 | r;
			else
				pixels[i] = a | r << 24 | g << 16 | b << 8;
		}

		return IntBuffer.wrap(pixels);
	}
	
	
	public static void reset(GL10 gl)
	{
		vertexArrayEnabled = false;
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		
		texCoordArrayEnabled = false;
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		
		texture2dEnabled = false;
		gl.glDisable(GL10.GL_TEXTURE_2D);
		
		colorArrayEnabled = false;
		gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
		
		alphaTestEnabled = false;
		gl.glDisable(GL10.GL_ALPHA_TEST);
		
		scissorTestEnabled = false;
		gl.glDisable(GL10.GL_SCISSOR_TEST);
		
		// Forces the next bindTexture to issue glBindTexture unless that call is passed -1.
		boundTexture = -1;
	}
	
	public static void bindTexture(GL10 gl, int texture)
	{
		// Binding the texture that is already current skips GL entirely, including the enabling of
		// GL_TEXTURE_2D.
		if (boundTexture != texture)
		{
			if (!texture2dEnabled)
			{
				gl.glEnable(GL10.GL_TEXTURE_2D);
				texture2dEnabled = true;
			}
			gl.glBindTexture(GL10.GL_TEXTURE_2D, texture);
			boundTexture = texture;
		}
	}
	
	/**
	 * Writes into whichever texture is bound, so callers bind first, as Glyph.upload does; the
	 * bitmap must fit inside that texture at (x, y).
	 */
	public static void uploadSubTexture(GL10 gl, int x, int y, Bitmap texture) {
		Buffer texels = toPixelBuffer(texture);
		gl.glTexSubImage2D(GL10.GL_TEXTURE_2D, 0, x, y, texture.getWidth(), texture.getHeight(), GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, texels);
	}
	
	public static void uploadTexture(GL10 gl, Bitmap texture)
	{
		Buffer texels = toPixelBuffer(texture);
		gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, texture.getWidth(), texture.getHeight(), 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, texels);
	}
	
	public static void setScissor(GL10 gl, int left, int top, int right, int bottom)
	{
		if (!scissorTestEnabled)
		{
			gl.glEnable(GL10.GL_SCISSOR_TEST);
			scissorTestEnabled = true;
		}
		// Converts the edges to GL's width and height: (10, 20, 110, 70) gives glScissor(10, 20,
		// 100, 50).
		gl.glScissor(left, top, right - left, bottom - top);
	}
	
	
	public static void disableScissor(GL10 gl)
	{
		if (scissorTestEnabled)
		{
			gl.glDisable(GL10.GL_SCISSOR_TEST);
			scissorTestEnabled = false;
		}
	}
	
	public static void disableAlphaTest(GL10 gl)
	{
		if (alphaTestEnabled)
		{
			gl.glDisable(GL10.GL_ALPHA_TEST);
			alphaTestEnabled = false;
		}		
	}

	public static void setVertexPointer(GL10 gl, VertexBuffer vertices)
	{
		if (!vertexArrayEnabled)
		{
			gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			vertexArrayEnabled = true;
		}
		((Buffer) vertices.getFloatBuffer()).rewind();
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertices.getFloatBuffer());
	}
	
	public static void setTexCoordPointer(GL10 gl, TexCoordBuffer texCoords) {
		if (!texCoordArrayEnabled)
		{
			gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			texCoordArrayEnabled = true;
		}

		((Buffer) texCoords.getFloatBuffer()).rewind();
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoords.getFloatBuffer());
	}
	
	public static void setColorPointer(GL10 gl, ColorBuffer colors)
	{
		if (!colorArrayEnabled)
		{
			gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
			colorArrayEnabled = true;
		}
		((Buffer) colors.getFloatBuffer()).rewind();
		gl.glColorPointer(4, GL10.GL_FLOAT, 0, colors.getFloatBuffer());
	}
}
