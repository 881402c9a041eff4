// Stand-in for the Tapjoy SDK's connect calls (the SDK's own class name): an ad service, not
// rebuilt here. The calls only log.
package com.tapjoy;

import android.content.Context;
import android.util.Log;

public final class d
{
	/** Connects with the app id and secret key. */
	public static void a(final Context context, final String appId, final String secretKey)
	{
		Log.i("tapjoy", "connect " + appId);
	}

	public static void a()
	{
		Log.i("tapjoy", "connected");
	}

	/** Reports that the action with this id was done. */
	public static void a(final String actionId)
	{
		Log.i("tapjoy", "action " + actionId);
	}
}
