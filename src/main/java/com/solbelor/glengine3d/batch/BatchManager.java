/*
 * Collects sprite and mesh submissions into two render queues and draws each queue in submission
 * order. An atlas-mode sprite joins the most recent atlas only when the blend factors, scissor and
 * texture match and nothing else was queued after that atlas; otherwise a pooled atlas is started.
 * The frame flag picks the target queue: 1 fills queueB, which flushPrimary draws, and 2 fills
 * queueA, which flushSecondary draws.
 */
package com.solbelor.glengine3d.batch;

import com.solbelor.glengine3d.render.mesh.TrailMesh;
import com.solbelor.glengine3d.batch.sprite.Atlas;
import com.solbelor.glengine3d.batch.sprite.Sprite;
import com.solbelor.glengine3d.gl.draw.TexDrawSprite;
import com.solbelor.glengine3d.gl.path.PointPath;
import com.solbelor.glengine3d.gl.render.SpriteParams;
import com.solbelor.glengine3d.gl.state.BlendState;
import com.solbelor.glengine3d.gl.texture.TextureRegion;
import com.solbelor.glengine3d.math.shape.Rect;
import com.solbelor.glengine3d.util.RecycleQueue;

import javax.microedition.khronos.opengles.GL10;

public final class BatchManager
{
	/**
	 * Number of atlases the constructor preallocates. It is read only there, so changing it
	 * affects only instances built afterwards.
	 */
	public static int poolSize = 10;

	private static BatchManager instance = null;

	private Atlas lastAtlas;
	/**
	 * Set once a non-atlas item is queued after lastAtlas, so the next atlas sprite starts a new
	 * atlas and the draw order stays intact.
	 */
	private boolean mergeBlocked = false;

	private RenderQueue queueA = new RenderQueue();
	private RenderQueue queueB = new RenderQueue();
	/**
	 * Only ever 1 or 2, because swapFrame toggles between them; the throws in the submit methods
	 * guard any other value.
	 */
	private int frame = 1;

	// object pool
	private RecycleQueue spritePool = new RecycleQueue();
	private RecycleQueue atlasPool = new RecycleQueue();
	private RecycleQueue extraPool = new RecycleQueue();
	private RecycleQueue quadPool = new RecycleQueue();

	private BatchManager()
	{
		for (int i = 0; i < poolSize; i++)
		{
			atlasPool.enqueue(new Atlas());
		}
	}

	public static void init()
	{
		if (instance == null)
		{
			instance = new BatchManager();
		}
	}

	public static BatchManager getInstance()
	{
		if (instance == null)
		{
			instance = new BatchManager();
		}
		return instance;
	}

	/**
	 * Drops the singleton, so the next getInstance builds a fresh one with new pools.
	 */
	public static void release()
	{
		if (instance != null)
		{
			instance = null;
		}
	}

	/**
	 * Returns all pooled objects and forgets the last atlas.
	 */
	public final void reset()
	{
		spritePool.recycleAll();
		atlasPool.recycleAll();
		extraPool.recycleAll();
		quadPool.recycleAll();

		lastAtlas = null;
	}

	/**
	 * Switches which queue receives newly submitted items.
	 */
	public final void swapFrame()
	{
		// The last atlas sits in the other queue now, so no sprite may merge into it.
		lastAtlas = null;
		if (frame == 1)
		{
			frame = 2;
		} else if (frame == 2)
		{
			frame = 1;
		}
	}

	/**
	 * Goes to queueA whatever the frame is, so flushSecondary draws it.
	 */
	public final void enqueue(Sprite sprite)
	{
		mergeBlocked = true;
		queueA.items.add(sprite);
	}

	public final void submitSprite(TextureRegion region, SpriteParams param)
	{
		RenderQueue queue = null;

		if (frame == 1)
		{
			queue = queueB;
		} else if (frame == 2)
		{
			queue = queueA;
		} else
		{
			throw new IllegalArgumentException("illegal opition");
		}

		switch (param.mode)
		{
			// sprite merged into an atlas batch
			case 1:
			{
				// ------- blend test
				BlendState newA = param.blend;
				boolean blendTest = false;

				if (lastAtlas == null)
				{
					blendTest = false;
				} else if (mergeBlocked)
				{
					blendTest = false;
				} else
				{
					BlendState oldA = lastAtlas.getRenderState();

					// Merging needs identical source and destination factors and, below, a scissor
					// that is equal on all four edges.
					if (!(oldA.srcFactor == newA.srcFactor && oldA.dstFactor == newA.dstFactor))
					{
						blendTest = false;
					} else
					{
						Rect oldRect = oldA.scissor;
						Rect newRect = newA.scissor;
						if (!(oldRect.u1 == newRect.u1 && oldRect.u2 == newRect.u2
								&& oldRect.v2 == newRect.v2 && oldRect.v1 == newRect.v1))
						{
							blendTest = false;
						} else
						{
							blendTest = true;
						}
					}
				}

				// ------- texture test
				boolean textureTest = false;
				if (blendTest)
				{
					// same texture
					if (region.getTextureId() == lastAtlas.getTextureId())
					{
						textureTest = true;
					} else
					// lastAtlas has no texture yet
					if (lastAtlas.getTextureId() == -1)
					{
						// An atlas whose sprites were all culled still has texture -1 and so
						// accepts any texture.
						textureTest = true;
					} else
					{
						textureTest = false;
					}
				} else
				{
					textureTest = false;
				}

				// Short-circuiting keeps isFull off a null lastAtlas, because blendTest is false
				// then. Example: two sprites with equal factors, scissor and texture 7 share one
				// atlas; a mesh submitted between them starts a second atlas.
				if (!blendTest || !textureTest || lastAtlas.isFull())
				{
					if (atlasPool.isEmpty())
					{
						atlasPool.enqueue(new Atlas());
					}
					lastAtlas = (Atlas) atlasPool.dequeue();
					lastAtlas.addSprite(region, param);
					queue.items.add(lastAtlas);
				} else
				{
					lastAtlas.addSprite(region, param);
				}
				// Clearing the flag lets the next atlas sprite merge into this atlas.
				mergeBlocked = false;
				break;
			}
			// sprite drawn on its own
			case 2:
			{
				if (spritePool.isEmpty())
				{
					spritePool.enqueue(new TexDrawSprite());
				}
				TexDrawSprite sprite = (TexDrawSprite) spritePool.dequeue();
				sprite.setup(region, param);
				queue.items.add(sprite);
				// The lone sprite now follows the atlas, so later atlas sprites must not join that
				// atlas.
				mergeBlocked = true;
				break;
			}
			// Other modes are ignored, leaving lastAtlas and mergeBlocked as they were.
			default:
				break;
		}
	}

	public final void submitMesh(TextureRegion region, SpriteParams param,
			PointPath path, short[] indexes)
	{
		RenderQueue queue = null;
		if (frame == 1)
		{
			queue = queueB;
		} else if (frame == 2)
		{
			queue = queueA;
		} else
		{
			throw new IllegalArgumentException("illegal opition");
		}

		if (quadPool.isEmpty())
		{
			quadPool.enqueue(new TrailMesh());
		}
		TrailMesh quad = (TrailMesh) quadPool.dequeue();
		quad.update(region, param, path, indexes);
		queue.items.add(quad);

		// The mesh now follows lastAtlas, so the next atlas sprite must start a new atlas.
		mergeBlocked = true;
	}

	public final void flushSecondary(GL10 gl10)
	{
		RenderQueue queue = queueA;
		// Every queued item must extend Drawable or the cast throws; clearing afterwards makes
		// each submission draw once.
		for (int i = 0; i < queue.items.size(); i++)
		{
			((Drawable) queue.items.get(i)).draw(gl10);
		}
		queue.items.clear();
	}

	/**
	 * Draws queueB, which receives submissions while frame is 1.
	 */
	public final void flushPrimary(GL10 gl10)
	{
		RenderQueue queue = queueB;
		for (int i = 0; i < queue.items.size(); i++)
		{
			((Drawable) queue.items.get(i)).draw(gl10);
		}
		queue.items.clear();
	}
}
