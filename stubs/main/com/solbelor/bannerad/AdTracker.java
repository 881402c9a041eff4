// Stand-in for the ad tracking service: an ad service, not rebuilt here. The calls only log.
package com.solbelor.bannerad;

import android.content.Context;
import android.util.Log;

public final class AdTracker
{
	private static final String	TAG	= "AdTracker";

	public static void start(final Context context)
	{
		Log.i(TAG, "start " + context.getPackageName());
	}

	public static void startAdFree(final Context context)
	{
		Log.i(TAG, "start ad-free " + context.getPackageName());
	}

	public static void sendStats(final Context context)
	{
		Log.i(TAG, "launch of " + context.getPackageName());
	}

	public static void trackClick(final Context context, final String packageName)
	{
		Log.i(TAG, "click on " + packageName);
	}
}
