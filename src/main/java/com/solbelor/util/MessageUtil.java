package com.solbelor.util;

import android.content.Context;
import android.widget.Toast;

public final class MessageUtil
{
	/** Shows a short message; call on the UI thread. */
	public static void show(final Context context, final int stringResId)
	{
		Toast.makeText(context, stringResId, Toast.LENGTH_SHORT).show();
	}
}
