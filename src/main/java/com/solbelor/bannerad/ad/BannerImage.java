/*
 * Loads the cached banner ad image for one orientation from external storage. It hands the image
 * out only while a market link is stored and that package is not installed. Constructing it also
 * starts an AdPreloader, whose thread refreshes the same preference file and image path. The
 * drawable is read only here, so an image downloaded after construction shows only on a later
 * construction.
 */
package com.solbelor.bannerad.ad;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.solbelor.bannerad.util.StringUtil;
import com.solbelor.common.PathUtils;

import java.io.File;

public final class BannerImage {
	private Drawable drawable = null;

	private Context context;
	private SharedPreferences prefs;
	private AdPreloader loader;

	private boolean portrait;

	public BannerImage(Context _context, boolean portrait) {
		context = _context;
		this.portrait = portrait;
		loader = new AdPreloader(context, portrait);
		prefs = context.getSharedPreferences("game_ad_version_preference", Context.MODE_PRIVATE);
		// no ad version stored: no image is cached
		if (this.prefs.getInt("game_ad_version", -1) <= 0)
			return;
		// Same directory and file names that ImageLoadThread writes to, so this reads the image it
		// downloaded.
		String path = "/sdcard/.gameAd/" + context.getPackageName();
		String imagePath;
		if (this.portrait)
			imagePath = path + "AD_PORTRAIT.jpg";
		else
			imagePath = path + "AD_LANDSCAPE.jpg";
		File file = new File(imagePath);
		PathUtils.prepare(file);

		if (file.exists())
			drawable = Drawable.createFromPath(imagePath);

		else
			drawable = null;
	}

	public Drawable getAdDrawable() {

		String packageStr = prefs.getString("game_ad_marketlink", "");

		if (StringUtil.isEmpty(packageStr)) {
			return null;
		}
		// an already installed game is not advertised
		try {
			if (context.getPackageManager().getPackageInfo(packageStr, 0) != null) {
				return null;
			}
		} catch (PackageManager.NameNotFoundException e1) {
		} catch (Exception e) {
		}

		// Reached also when the package lookup throws, which is the usual sign that the advertised
		// game is not installed.
		return this.drawable;

	}
	public String getMarketLink(){
		return prefs.getString("game_ad_marketlink", "");
	}
}
