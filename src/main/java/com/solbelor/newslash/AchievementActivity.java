package com.solbelor.newslash;

import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.solbelor.imagelazyload.ListImageActivity;
import com.solbelor.newslash.achievement.AchievementAdapter;
import com.solbelor.newslash.achievement.AchievementManager;

/**
 * Lists every achievement. AchievementManager.init must have run first, because getAllAchievements
 * reads its series directly.
 */
public class AchievementActivity extends ListImageActivity
{
	AchievementAdapter	adapter;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		try
		{
			setContentView(R.layout.achievement);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

			this.adapter = new AchievementAdapter(this,
					AchievementManager.getAllAchievements());
			setListAdapter(this.adapter);
		}
		catch (final OutOfMemoryError e)
		{
			// Decoding the row bitmaps can run out of memory, so the screen is closed instead of
			// crashing.
			Log.e(">>>>>", "AchievementActivity OME");
			finish();
		}
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Frees the two cup bitmaps the adapter decoded for this screen, if onCreate got that far.
		if (this.adapter != null)
			this.adapter.recycleBitmaps();
	}
}
