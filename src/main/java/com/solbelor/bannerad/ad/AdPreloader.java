/*
 * Builds the preferences, context and orientation that an ImageLoadThread needs, then starts that
 * thread at once, which later stores the fetched ad description in info.
 */
package com.solbelor.bannerad.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.solbelor.service.gamead.model.GameAdInfo;

public final class AdPreloader {
	GameAdInfo info;
	SharedPreferences prefs;
	Context context;
	boolean portrait;

	public AdPreloader(Context context, boolean portrait) {
		this.context = context;
		this.portrait = portrait;
		this.prefs = context.getSharedPreferences(
				   "game_ad_version_preference", Context.MODE_PRIVATE);
		new ImageLoadThread(this).start();
	}
}
