/*
 * Each call looks up the default SharedPreferences for the given context and reads or writes one
 * key. The get methods return def when the key is absent.
 */
package com.solbelor.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads and writes single values in the application's default preferences.
 */
public final class PrefsUtils
{
	private static SharedPreferences prefs(final Context context)
	{
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	public static boolean getBoolean(final Context context, final String key, final boolean def)
	{
		// A key stored under another type makes SharedPreferences throw ClassCastException rather
		// than return def.
		return prefs(context).getBoolean(key, def);
	}

	public static int getInt(final Context context, final String key, final int def)
	{
		return prefs(context).getInt(key, def);
	}

	public static String getString(final Context context, final String key, final String def)
	{
		return prefs(context).getString(key, def);
	}

	public static void putBoolean(final Context context, final String key, final boolean value)
	{
		// commit blocks the calling thread until the value is written, so the value is stored when
		// the call returns.
		prefs(context).edit().putBoolean(key, value).commit();
	}

	public static void putInt(final Context context, final String key, final int value)
	{
		prefs(context).edit().putInt(key, value).commit();
	}

	public static void putString(final Context context, final String key, final String value)
	{
		prefs(context).edit().putString(key, value).commit();
	}
}
