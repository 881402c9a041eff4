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
			System.err.println((new StringBuilder(
					"[ZIP]download serve info->vesionCode = ")).append(
					info.versionCode).append(" fileName = ").append(info.fileName).append(" link = ")
					.append(info.link).toString());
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
			String path = (new StringBuilder(
					String.valueOf(MoreGamesState.sdcardRoot)))
					.append("/.studio/zip/").append(info.fileName).toString();
			File zipDir = new File((new StringBuilder(
					String.valueOf(MoreGamesState.sdcardRoot)))
					.append("/.studio/zip/").toString());
			String zipDirPath = zipDir.getCanonicalPath();
			String targetPath = new File(path).getCanonicalPath();
			if (!targetPath.startsWith(zipDirPath + File.separator)) {
				throw new IOException("Invalid zip file name: " + info.fileName);
			}
			System.err.println((new StringBuilder(
					"[ZIP]download file path = ")).append(path).toString());
			FileUtils.download(info.link, path);
			// The page that MoreGamesPage shows comes from the zip's root.
			FileUtils.unzip(path, MoreGamesState.sdcardRoot + "/.studio/moregames/");
			PrefsUtils.putBoolean(page.getApplicationContext(), "zip_tag", true);
			PrefsUtils.putBoolean(page.getApplicationContext(), "first_install", false);
			page.versionCode = info.versionCode;
			PrefsUtils.putInt(page.getApplicationContext(), "version_code",
					page.versionCode);
			PrefsUtils.putString(page.getApplicationContext(), "file_name", info.fileName);
			PrefsUtils.putBoolean(page.getApplicationContext(), "download_tag", true);
			System.err
					.println((new StringBuilder(
							"[ZIP]download end: fileName = ")).append(
							PrefsUtils.getString(page.getApplicationContext(),
									"file_name", ""))
							.append(" versionCode = ")
							.append(PrefsUtils.getInt(page
									.getApplicationContext(), "version_code",
									0)).append(" download_tag = ")
							.append(PrefsUtils.getBoolean(page
									.getApplicationContext(), "download_tag",
									false)).toString());
		} catch (IOException e) {
			e.printStackTrace();
			System.err.println("[ZIP]download failure!");
			PrefsUtils.putBoolean(page.getApplicationContext(), "download_tag",
			false);
			return;
		}

	}
}
