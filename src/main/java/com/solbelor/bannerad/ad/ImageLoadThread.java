package com.solbelor.bannerad.ad;

import com.solbelor.common.FileUtils;
import com.solbelor.glengine3d.debug.Logger;
import com.solbelor.service.error.ServiceException;
import com.solbelor.service.gamead.GameAdService;

import java.io.IOException;
import java.util.List;

final class ImageLoadThread extends Thread {
	final AdPreloader loader;
	
	ImageLoadThread(AdPreloader preloader) {
		loader = preloader;
	}
	
	@Override
	public final void run() {
		try {
			loader.info = GameAdService.client.fetchAdInfo(loader.portrait);
			// download the images only when the server has a newer ad version
			if (loader.prefs.getInt("game_ad_version", -1) != 
				loader.info.version) {
				int count = loader.info.imageCount;
				String path = "/sdcard/.gameAd/" + loader.context.getPackageName();
				List images = loader.info.imageUrls;
				for (int i = 0; i < count; i++)
					FileUtils.download((String)images.get(i), 
								loader.portrait ? path + "AD_PORTRAIT.jpg" : 
					path + "AD_LANDSCAPE.jpg");
				// one commit, so a banner never reads the new version with the old market link
				loader.prefs.edit().putInt("game_ad_version", loader.info.version)
						.putString("game_ad_marketlink", loader.info.marketLink)
						.putBoolean("game_ad_isclicked", false).commit();
			}
		} catch (ServiceException exception) {
			 exception.printStackTrace();
		} catch (IOException e) {
			 Logger.error(getClass(), "Load Images Exception");
			 e.printStackTrace();
		}
	}
}
