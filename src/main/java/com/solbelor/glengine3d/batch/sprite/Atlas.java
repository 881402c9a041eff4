/*
 * Turns sprites into textured, coloured quads appended to the batch buffers. addSprite builds four
 * corners from the region's display size and clip rectangle, transforms them by rotation, scale
 * and position, and reorders them for flips. It then drops any quad whose bounding box lies wholly
 * off the design screen. The first visible sprite fixes the texture, and draw empties the batch so
 * a pooled atlas can be refilled.
 */
package com.solbelor.glengine3d.batch.sprite;

import com.solbelor.glengine3d.geometry.GeometryUtil;
import com.solbelor.glengine3d.gl.render.SpriteParams;
import com.solbelor.glengine3d.gl.texture.TextureRegion;
import com.solbelor.glengine3d.debug.Logger;
import com.solbelor.glengine3d.screen.ScreenMetrics;

import javax.microedition.khronos.opengles.GL10;

public final class Atlas extends QuadBatch
{
	/**
	 * Scratch space for four values read as left, top, right and bottom: first the clipped local
	 * corners, then the clipped texture coordinates.
	 */
	private float[] uvBounds;

	public Atlas()
	{
		uvBounds = new float[4];

		Logger.log("new Atlas");
	}

	private void fillColors(float r, float g, float b, float a)
	{
		for (int i = 0; i < 4; i++)
		{
			colorData[i * 4] = r;
			colorData[i * 4 + 1] = g;
			colorData[i * 4 + 2] = b;
			colorData[i * 4 + 3] = a;
		}
	}

	public final void addSprite(TextureRegion textureRegion, SpriteParams param)
	{
		// The atlas takes the blend state of the sprite added last; BatchManager merges only
		// sprites whose factors and scissor already match.
		renderState.copyFrom(param.blend);

		// ------ get vertexes
		float imgWidth = textureRegion.getDisplayWidth();
		float imgHeight = textureRegion.getDisplayHeight();

		float radianZ = param.rotation;

		if (textureRegion.isFlipped())
		{
			radianZ = radianZ + 90f;
		}

		float scaleX = param.scaleX;
		float scaleY = param.scaleY;

		float posX = param.x;
		float posY = param.y;

		// border clip render
		GeometryUtil.interpolateRect(uvBounds, -imgWidth / 2, -imgHeight / 2,
				imgWidth / 2, imgHeight / 2, param.clip.u1, param.clip.v1,
				param.clip.u2, param.clip.v2);

		// top left corner
		GeometryUtil.transformPoint(vertexData, 0, uvBounds[0], uvBounds[1],
				radianZ, scaleX, scaleY, posX, posY);
		vertexData[2] = 0;

		// top right
		GeometryUtil.transformPoint(vertexData, 3, uvBounds[2], uvBounds[1],
				radianZ, scaleX, scaleY, posX, posY);
		vertexData[5] = 0;

		// bottom right
		GeometryUtil.transformPoint(vertexData, 6, uvBounds[2], uvBounds[3],
				radianZ, scaleX, scaleY, posX, posY);
		vertexData[8] = 0;

		// bottom left
		GeometryUtil.transformPoint(vertexData, 9, uvBounds[0], uvBounds[3],
				radianZ, scaleX, scaleY, posX, posY);
		vertexData[11] = 0;

		// transform
		float[] r = vertexData;

		boolean flipH = param.flipX;
		boolean flipV = param.flipY;

		// Texture coordinates stay tied to corner slots, so swapping corner positions mirrors the
		// image. This case swaps top-left with top-right and bottom-right with bottom-left.
		if (flipH && !flipV)
		{
			float t;
			t = r[0];
			r[0] = r[3];
			r[3] = t;

			t = r[1];
			r[1] = r[4];
			r[4] = t;

			t = r[2];
			r[2] = r[5];
			r[5] = t;

			t = r[6];
			r[6] = r[9];
			r[9] = t;

			t = r[7];
			r[7] = r[10];
			r[10] = t;

			t = r[8];
			r[8] = r[11];
			r[11] = t;
		}

		// A vertical flip swaps top-left with bottom-left and top-right with bottom-right.
		if (!flipH && flipV)
		{
			float t;
			t = r[0];
			r[0] = r[9];
			r[9] = t;

			t = r[1];
			r[1] = r[10];
			r[10] = t;

			t = r[2];
			r[2] = r[11];
			r[11] = t;

			t = r[3];
			r[3] = r[6];
			r[6] = t;

			t = r[4];
			r[4] = r[7];
			r[7] = t;

			t = r[5];
			r[5] = r[8];
			r[8] = t;
		}

		// Both flips swap diagonally opposite corners, which turns the quad half a turn.
		if (flipH && flipV)
		{
			float t;
			t = r[0];
			r[0] = r[6];
			r[6] = t;

			t = r[1];
			r[1] = r[7];
			r[7] = t;

			t = r[2];
			r[2] = r[8];
			r[8] = t;

			t = r[3];
			r[3] = r[9];
			r[9] = t;

			t = r[4];
			r[4] = r[10];
			r[10] = t;

			t = r[5];
			r[5] = r[11];
			r[11] = t;
		}

		// check is visible
		boolean visible = true;

		float[] vertex = vertexData;

		// check_visible
		if (vertex.length == 12)
		{
			float l, right, t, b;
			l = vertex[0];
			right = vertex[0];
			t = vertex[1];
			b = vertex[1];

			// Tracks the bounding box. The else-if is enough because a new minimum can never also
			// be a new maximum.
			for (int i = 1; i < 4; i++)
			{
				if (vertex[i * 3] < l)
				{
					l = vertex[i * 3];
				} else if (vertex[i * 3] > right)
				{
					right = vertex[i * 3];
				}

				if (vertex[i * 3 + 1] < t)
				{
					t = vertex[i * 3 + 1];
				} else if (vertex[i * 3 + 1] > b)
				{
					b = vertex[i * 3 + 1];
				}
			}

			// The quad is culled only when its box lies wholly past one screen edge. For example,
			// x from -50 to -10 gives right = -10 < 0, so nothing is written and quadCount stays
			// the same.
			if (right < 0)
			{
				visible = false;
			} else if (l > ScreenMetrics.designWidth)
			{
				visible = false;
			} else if (b < 0)
			{
				visible = false;
			} else if (t > ScreenMetrics.designHeight)
			{
				visible = false;
			}
		} else
		{
			visible = false;
		}

		if (visible)
		{
			float u1 = textureRegion.getU1();
			float v1 = textureRegion.getV1();

			float u2 = u1 + textureRegion.getRegionWidth();
			float v2 = v1 + textureRegion.getRegionHeight();

			// borderCliping
			GeometryUtil.interpolateRect(uvBounds, u1, v2, u2, v1,
					param.clip.u1, param.clip.v1, param.clip.u2,
					param.clip.v2);

			// interpolateRect received v2 in the top slot and v1 in the bottom slot, and corners
			// copies uvBounds in the same left/top/right/bottom order the vertex corners used.
			corners[0] = uvBounds[0];
			corners[1] = uvBounds[1];

			corners[2] = uvBounds[2];
			corners[3] = uvBounds[1];

			corners[4] = uvBounds[2];
			corners[5] = uvBounds[3];

			corners[6] = uvBounds[0];
			corners[7] = uvBounds[3];

			// an atlas holds quads of a single texture
			if (textureId == -1)
			{
				// Only the first visible sprite sets the texture, so an atlas whose sprites were
				// all culled keeps -1.
				textureId = textureRegion.getTextureId();
			}
			if (textureRegion.getTextureId() != textureId)
			{
				throw new IllegalArgumentException("atlasTexture insert failed!");
			}

			// All three buffers are written at the slot given by quadCount before it advances,
			// which keeps them aligned.
			fillColors(param.red, param.green, param.blue, param.alpha);
			writeTexCoords(corners);
			writeVertices(vertexData);
			writeColors(colorData);

			quadCount++;
		}

	}

	@Override
	public final void draw(GL10 gl10)
	{
		super.draw(gl10);
		// Emptying the batch after the draw lets the pooled atlas be refilled; the next addSprite
		// overwrites renderState.
		quadCount = 0;
		textureId = -1;
	}

}
