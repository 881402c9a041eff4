/*
 * Opens the stored ad's market link as a store page, choosing the URL form from the market
 * configuration, and then closes the banner page. If starting the activity throws, it retries with
 * a direct apk URL when configured. A click that opened something is recorded in preferences and
 * reported to AdTracker.
 */
package com.solbelor.bannerad.firstpage;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.solbelor.bannerad.AdTracker;
import com.solbelor.bannerad.util.StringUtil;
import com.solbelor.common.MarketConfig;

final class DownloadClick implements View.OnClickListener {
	final BannerFirstPage page;

	DownloadClick(BannerFirstPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View v) {
		Uri uri;
		String packageStr = page.adController.getMarketLink();
		if (StringUtil.isEmpty(packageStr))
			return;
		if (MarketConfig.isAmazon())
			uri = Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=" + packageStr);
		else if (MarketConfig.androidMarket)
			uri = Uri.parse("market://details?id=" + packageStr);
		else
			uri = Uri.parse("http://www.studio.example/fgames/" + packageStr + ".apk");
		try {

			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			page.startActivity(intent);
			page.finish();
		} catch (Exception e1) {
			// no market app available, fall back to the direct apk link
			if (MarketConfig.androidMarket||MarketConfig.apkFallback) {
				Uri apkUri = Uri.parse("http://www.studio.example/fgames/" + packageStr + ".apk");
				Intent intent = new Intent(Intent.ACTION_VIEW, apkUri);
				page.startActivity(intent);
				page.finish();
			} else {
				// nothing opened: the click is neither stored nor tracked
				return;
			}
		}
		// Reached only after an activity started; ImageLoadThread resets game_ad_isclicked to
		// false when a new ad version arrives.
		page.getSharedPreferences("game_ad_version_preference", Context.MODE_PRIVATE).edit()
				.putBoolean("game_ad_isclicked", true).commit();
		AdTracker.trackClick(page.getApplicationContext(), packageStr);
	}
}
