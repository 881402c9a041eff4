/*
 * Holds the game's textures, texture regions, font, paint, music and sound effects as public
 * fields, plus lookups that turn a sprite name into a region. The loading-bar atlas has its own
 * lifecycle: loadLoadingBar loads the texture and then its region map, loadingRegion reads that
 * map, and unloadLoadingBar drops the map and unloads the texture. Each region lookup throws
 * IllegalArgumentException for an unknown name instead of returning null.
 */
package com.solbelor.newslash.resource;

import android.content.Context;
import android.graphics.Paint;

import com.solbelor.glengine3d.gl.texture.Texture;
import com.solbelor.glengine3d.gl.texture.TextureManager;
import com.solbelor.glengine3d.gl.texture.TextureRegion;
import com.solbelor.glengine3d.sound.MusicPlayer;
import com.solbelor.glengine3d.sound.SoundEffect;
import com.solbelor.glengine3d.text.font.Font;

import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

public final class GameResources {
	/**
	 * Name-to-region map for the loading bar; null outside the load/unload window.
	 */
	private HashMap          loadingRegions;
	private Texture          loadingAtlas;

	public Texture           startBackground;
	public Texture           menuBackground;
	public Texture           stageBackground;
	public Texture           firstStageModel;
	public Texture           secondStageModel;
	public Texture           thirdStageModel;
	public Texture           timerTexture;
	public Texture           timedResultPanel;
	public Texture           resultPanel;
	public Texture           failurePanel;
	public Texture           pausePaper;

	public Paint             paint;

	/**
	 * Region maps keyed by sprite name; values are cast to TextureRegion on lookup, so a value of
	 * any other type fails with ClassCastException.
	 */
	public HashMap           uiRegions;
	public HashMap           stageButtonRegions;
	public HashMap           lateStageButtonRegions;
	public Font       font;

	public MusicPlayer music;
	public SoundEffect clickSound;
	public SoundEffect cutSound;
	public SoundEffect lostSound;
	public SoundEffect breakSound;
	public SoundEffect missSound;
	public SoundEffect steelSound;
	public SoundEffect spawnSound;
	public SoundEffect sfxStart;
	public SoundEffect sfxWarn;
	public SoundEffect eyeSplitSound;
	public SoundEffect sfxSplit;
	public SoundEffect truthSplitSound;
	public SoundEffect khepriSound;
	public SoundEffect shieldSound;

	/**
	 * Valid only between loadLoadingBar and unloadLoadingBar, since loadingRegions is null before and
	 * after. A missing name throws rather than returning null.
	 */
	public final TextureRegion loadingRegion(String name) {
		final TextureRegion frame = (TextureRegion) loadingRegions.get(name);

		if (frame == null) {
			throw new IllegalArgumentException("key不存在:" + name);
		}

		return frame;
	}

	public final void unloadLoadingBar() {
		// After this, loadingRegion cannot be used until loadLoadingBar runs again.
		loadingRegions = null;
		// Unloads the texture through the same manager that loaded it in loadLoadingBar.
		TextureManager.getInstance().unload(loadingAtlas);
	}

	public final void loadLoadingBar(Context context, GL10 gl) {
		// The atlas texture must be loaded first because it is handed to loadAtlas together with
		// the loading_bar.json name.
		loadingAtlas = TextureManager.getInstance().loadLoadingBar(gl,
				context.getResources());

		loadingRegions = TextureManager.getInstance().loadAtlas(context,
				new String[] { "loading_bar.json" },
				new Texture[] { loadingAtlas });
	}

	public final TextureRegion[] getRegions(String... names) {
		// Keeps the order of names; for example getRegions("a", "b") returns the region for a then
		// the one for b, and the first unknown name throws, discarding the partial array.
		final TextureRegion[] frame = new TextureRegion[names.length];

		for (int i = 0; i < frame.length; i++) {
			frame[i] = uiRegion(names[i]);
		}
		return frame;
	}

	public final TextureRegion uiRegion(String spriteName) {
		final TextureRegion f = (TextureRegion) uiRegions.get(spriteName);

		if (f == null) {
			throw new IllegalArgumentException("key不存在:" + spriteName);

		}

		return f;
	}

	public final TextureRegion stageButtonRegion(String spriteName) {
		final TextureRegion f = (TextureRegion) stageButtonRegions.get(spriteName);

		if (f == null) {
			throw new IllegalArgumentException("key不存在:" + spriteName);

		}

		return f;
	}

	/**
	 * Same rule as uiRegion: an unknown key throws.
	 */
	public final TextureRegion lateStageButtonRegion(String str) {
		final TextureRegion f = (TextureRegion) lateStageButtonRegions.get(str);
		if (f == null) {
			throw new IllegalArgumentException("key不存在:" + str);
		}
		return f;
	}
}
