package com.solbelor.bannerad.firstpage;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.solbelor.bannerad.AdTracker;
import com.solbelor.common.MarketConfig;
import com.solbelor.common.StringUtils;

final class DownloadClick implements android.view.View.OnClickListener {
	final BannerFirstPage page;

	DownloadClick(BannerFirstPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View v) {
		Uri uri;
		String packageStr = page.adController.getMarketLink();
		if (!StringUtils.isNotEmpty(packageStr))
			return;
		if (MarketConfig.isAmazon())
			uri = Uri
					.parse((new StringBuilder(
							"http://www.amazon.com/gp/mas/dl/android?p="))
							.append(packageStr).toString());
		else if (MarketConfig.androidMarket)
			uri = Uri.parse((new StringBuilder("market://details?id=")).append(
					packageStr).toString());
		else
			uri = Uri.parse((new StringBuilder(
					"http://www.studio.example/fgames/"))
					.append(packageStr).append(".apk").toString());
		try {

			Intent intent = new Intent("android.intent.action.VIEW", uri);
			page.startActivity(intent);
			page.finish();
		} catch (Exception e1) {
			// no market app available, fall back to the direct apk link
			if (MarketConfig.androidMarket||MarketConfig.apkFallback) {
				Uri uri1 = Uri.parse((new StringBuilder(
						"http://www.studio.example/fgames/")).append(
						packageStr).append(".apk").toString());
				Intent intent = new Intent("android.intent.action.VIEW", uri1);
				page.startActivity(intent);
				page.finish();
			} else {
				// nothing opened: the click is neither stored nor tracked
				return;
			}
		}
		page.getSharedPreferences("game_ad_version_preference", Context.MODE_PRIVATE).edit()
				.putBoolean("game_ad_isclicked", true).commit();
		AdTracker.trackClick(page.getApplicationContext(), packageStr);
	}
}
