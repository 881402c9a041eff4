/*
 * Abstract activity that checks and refreshes the more-games web content. With external storage
 * mounted, onCreate reads zip_tag, version_code and first_install from preferences. It then checks
 * that index.html exists under the app files directory, and starts a ZipDownloadThread that
 * compares versionCode with the server and may fetch and unzip a newer package. That thread writes
 * versionCode back when it succeeds.
 */
package com.solbelor.bannerad.moregames;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;

import com.solbelor.bannerad.moregames.data.MoreGamesState;
import com.solbelor.common.prefs.PrefsUtils;

import java.io.File;

public abstract class DefaultPage extends Activity {
	int versionCode = 0;
	private boolean sdcardMounted = false;

	/**
	 * Also sets MoreGamesState.filesRoot, which MoreGamesPage and ZipDownloadThread build their
	 * paths from, so it runs before the thread starts.
	 */
	private boolean checkContent() {
		boolean flag = false;
		MoreGamesState.filesRoot = getFilesDir().toString();
		try {
			flag = new File(MoreGamesState.filesRoot + "/.studio/moregames/index.html").exists();
			System.err.println("[ZIP]check index.html is exist? = " + flag);
			if (!flag)
				if (MoreGamesState.isFirstInstall)
					System.err.println("first download && unzip");
				else {
					// content is gone, reset the stored download state
					PrefsUtils.putBoolean(getApplicationContext(), "first_install", true);
					PrefsUtils.putBoolean(getApplicationContext(), "zip_tag", false);
					// The versionCode field was read before this reset, so only a later onCreate
					// sees 0 and downloads any positive server version.
					PrefsUtils.putInt(getApplicationContext(), "version_code", 0);
					PrefsUtils.putBoolean(getApplicationContext(), "download_tag", false);
					PrefsUtils.putString(getApplicationContext(), "file_name", "");

				}
		} catch (Exception exception) {
			exception.printStackTrace();
			flag = false;
		}
		return flag;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sdcardMounted = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
		// Without mounted storage, neither the content check nor the download runs, and filesRoot
		// is not set by this page.
		if (!sdcardMounted) {
			System.err.println("[ZIP]no sdcard");
			return;
		}
		boolean zipTag = PrefsUtils.getBoolean(getApplicationContext(), "zip_tag",
				false);
		versionCode = PrefsUtils.getInt(getApplicationContext(),
				"version_code", 0);
		MoreGamesState.isFirstInstall = PrefsUtils.getBoolean(
				getApplicationContext(), "first_install", true);
		System.err
		.println("[ZIP]default page->first: zip_tag = " + zipTag
				+ " versionCode = " + versionCode + " isFirstInstall = "
				+ MoreGamesState.isFirstInstall);
		checkContent();
		(new ZipDownloadThread(this)).start();
	}
}
