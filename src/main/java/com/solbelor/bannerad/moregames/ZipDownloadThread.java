/*
 * Background worker started by DefaultPage that asks MoreGamesService for the current more-games
 * zip, sending device serial, display language, country, API level and package name. When the
 * server version is positive and above the page's versionCode, it downloads the zip under
 * filesRoot/.studio/zip and unzips it into .studio/moregames. It then records the new version and
 * file name in preferences. A service failure ends the run, and an IO failure clears download_tag.
 */
package com.solbelor.bannerad.moregames;

import android.os.Build;

import com.solbelor.bannerad.moregames.data.MoreGamesState;
import com.solbelor.bannerad.util.DeviceId;
import com.solbelor.common.FileUtils;
import com.solbelor.common.prefs.PrefsUtils;
import com.solbelor.service.error.ServiceException;
import com.solbelor.service.moregames.MoreGamesService;
import com.solbelor.service.moregames.model.ZipInfo;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

final class ZipDownloadThread extends Thread {
	final DefaultPage page;

	ZipDownloadThread(DefaultPage page) {
		this.page = page;
	}

	@Override
	public final void run() {
		ZipInfo info;
		String deviceId = DeviceId.getDeviceSerial(page);
		String locale = Locale.getDefault().getDisplayLanguage();
		String country = Locale.getDefault().getCountry();
		int apiLevel = Build.VERSION.SDK_INT;
		String packageName = page.getPackageName();
		try {
			info = MoreGamesService.client.fetchZipInfo(deviceId, locale, country,
					apiLevel, packageName);
			System.err.println("[ZIP]download serve info->vesionCode = " + info.versionCode
					+ " fileName = " + info.fileName + " link = " + info.link);
		} catch (ServiceException e) {
			e.printStackTrace();
			return;
		}

		// only download when the server has a newer package
		if (info.versionCode <= 0 || page.versionCode >= info.versionCode) {
			return;
		} else {
			System.err.println("[ZIP]begin to download!");
		}

		try {
			String path = MoreGamesState.filesRoot + "/.studio/zip/" + info.fileName;
			File zipDir = new File(MoreGamesState.filesRoot + "/.studio/zip/");
			// Canonical paths resolve '..' segments, so a fileName such as ../x.zip falls outside
			// the zip directory and is rejected with an IOException, which lands in the failure
			// branch below.
			String zipDirPath = zipDir.getCanonicalPath();
			String targetPath = new File(path).getCanonicalPath();
			if (!targetPath.startsWith(zipDirPath + File.separator)) {
				throw new IOException("Invalid zip file name: " + info.fileName);
			}
			System.err.println("[ZIP]download file path = " + path);
			FileUtils.download(info.link, path);
			// The page that MoreGamesPage shows comes from the zip's root.
			FileUtils.unzip(path, MoreGamesState.filesRoot + "/.studio/moregames/");
			// Preferences are written only after both download and unzip returned, so a failed run
			// leaves version_code unchanged and the next start tries again.
			PrefsUtils.putBoolean(page.getApplicationContext(), "zip_tag", true);
			PrefsUtils.putBoolean(page.getApplicationContext(), "first_install", false);
			page.versionCode = info.versionCode;
			PrefsUtils.putInt(page.getApplicationContext(), "version_code",
					page.versionCode);
			PrefsUtils.putString(page.getApplicationContext(), "file_name", info.fileName);
			PrefsUtils.putBoolean(page.getApplicationContext(), "download_tag", true);
			System.err.println("[ZIP]download end: fileName = "
					+ PrefsUtils.getString(page.getApplicationContext(), "file_name", "")
					+ " versionCode = "
					+ PrefsUtils.getInt(page.getApplicationContext(), "version_code", 0)
					+ " download_tag = "
					+ PrefsUtils.getBoolean(page.getApplicationContext(), "download_tag", false));
		} catch (IOException e) {
			e.printStackTrace();
			System.err.println("[ZIP]download failure!");
			PrefsUtils.putBoolean(page.getApplicationContext(), "download_tag",
			false);
			return;
		}

	}
}
