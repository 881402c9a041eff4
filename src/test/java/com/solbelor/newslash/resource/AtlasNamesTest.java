/*
 * Checks that every atlas image holds all of its regions, then looks up each name the screens
 * build. `load` reads each image's pixel size and the atlas's regions, asserts each region fits
 * inside that size, and merges the regions into one map. The test fills the three region maps of a
 * fresh `GameResources` from those merged maps. It then asks for each stage button and screen
 * region, and those lookups carry no assertion of their own.
 */
package com.solbelor.newslash.resource;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.solbelor.glengine3d.gl.texture.Texture;
import com.solbelor.glengine3d.gl.texture.TextureManager;
import com.solbelor.glengine3d.gl.texture.TextureRegion;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every region name the screens build is in its atlas, inside its texture.
 */
@RunWith(RobolectricTestRunner.class)
public class AtlasNamesTest
{
	private final Context	context	= RuntimeEnvironment.getApplication();

	/** The atlases as one map, each region checked to lie inside its own texture. */
	private HashMap load(final String... names)
	{
		final HashMap all = new HashMap();
		for (final String name : names)
		{
			final BitmapFactory.Options size = new BitmapFactory.Options();
			// `inJustDecodeBounds` fills only `outWidth` and `outHeight` without decoding pixels,
			// and `inScaled` false keeps the unscaled size, so "tex1.json" is measured as drawable
			// "tex1" in its own pixels.
			size.inJustDecodeBounds = true;
			size.inScaled = false;
			BitmapFactory.decodeResource(this.context.getResources(), this.context.getResources().getIdentifier(
					name.replace(".json", ""), "drawable", this.context.getPackageName()), size);
			final HashMap regions = TextureManager.getInstance().loadAtlas(this.context, new String[] { name },
					new Texture[1]);
			for (final Object region : regions.values())
			{
				final TextureRegion r = (TextureRegion) region;
				// The atlas name is the failure message; for example, in a 1024-wide image, a
				// region at x 990 that is 30 wide passes (1020), while one at x 1000 fails (1030).
				assertTrue(name, r.getX() + r.getDisplayWidth() <= size.outWidth
						&& r.getY() + r.getDisplayHeight() <= size.outHeight);
			}
			// A name found in two atlases keeps the region of the later atlas.
			all.putAll(regions);
		}
		return all;
	}

	@Test
	public void everyStageButtonAndScreenRegionIsInItsAtlas()
	{
		final GameResources resources = new GameResources();
		resources.uiRegions = load("tex1.json", "tex2.json", "tex3.json", "tex4.json", "tex5.json");
		resources.stageButtonRegions = load("btn0.json", "btn1.json", "btn2.json", "btn3.json");
		resources.lateStageButtonRegions = load("btn4.json", "btn5.json", "btn6.json", "btn7.json");

		for (int stage = 0; stage < 96; stage++)
			for (final String kind : new String[] { "light", "gray" })
			{
				// The last stage of each block of 24 shares one bonus name: stage 47 gray asks for
				// "btn_bonus_gray", and stage 12 light asks for "btn_light_12".
				final boolean bonus = stage == 23 || stage == 47 || stage == 71 || stage == 95;
				final String name = bonus ? "btn_bonus_" + kind : "btn_" + kind + "_" + stage;
				// Stages 0 to 47 and all bonus stages use the first four button atlases, so stage
				// 71 stays there, while stage 70 uses the late ones.
				if (stage < 48 || bonus)
					resources.stageButtonRegion(name);
				else
					resources.lateStageButtonRegion(name);
			}
		resources.getRegions("start_play_up", "start_play_down", "start_gamebox_up", "start_gamebox_down",
				"start_rewards_up", "start_rewards_down", "start_more_up", "start_more_down", "start_music_on",
				"start_music_off", "scroll", "set_btn_unlock", "set_btn_lock", "n1", "n2", "n3", "set_back",
				"stage_back", "stage_mark_back", "stage_mark", "stage_mark_yellow", "page_select_dot_back",
				"page_select_dot", "end_replay_up", "end_replay_down", "end_next_up", "end_next_down", "end_back_up",
				"end_back_down", "submit", "pause_scroll", "pause_resume_up", "pause_resume_down",
				"achievement_notice", "khepri_bubble", "bubble_protect", "bubble_break_0", "bubble_break_3",
				"boooom_0", "boooom_5", "khepri_big", "khepri2", "khepri2_flash", "khepri3", "khepri3_flash",
				"cooper_back", "cooper", "spark", "light_dot1", "light_dot2", "steel_flash_0", "steel_flash_1",
				"tools_first_frame", "tools_eye_01", "tools_eye_03", "tools_truth_01", "tools_truth_03",
				"tools_luts_01", "tools_luts_03", "eyes_half_l", "eyes_half_r", "truth_half_l", "truth_half_r",
				"lotus_half_l", "lotus_half_r", "khepri_move_01", "khepri_move_04", "die_clue");
		// The loading bar atlas is only checked against its image size and is not stored.
		load("loading_bar.json");
	}
}
