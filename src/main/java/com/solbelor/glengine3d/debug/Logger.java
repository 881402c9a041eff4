package com.solbelor.glengine3d.debug;

import android.util.Log;

/**
 * The one logger of the engine, the game and the libraries. Nothing is written while enabled is
 * false; debug lines also need debugEnabled.
 */
public final class Logger
{
	private static final String	TAG				= "glengine3d";

	public static boolean		enabled			= false;
	public static boolean		debugEnabled	= false;
	/** Logs the frames drawn each second (GameRenderer). */
	public static boolean		fpsEnabled		= false;

	private static long			lastMark;

	public static void log(final String message)
	{
		if (enabled)
			Log.i(TAG, message);
	}

	public static void debug(final String message)
	{
		if (enabled && debugEnabled)
			Log.d(TAG, message);
	}

	/** Logs the label with the milliseconds since the previous mark. */
	public static void mark(final String label)
	{
		final long now = System.currentTimeMillis();
		log(label + " +" + (now - lastMark) + "ms");
		lastMark = now;
	}

	public static void error(final Class source, final String message)
	{
		if (enabled)
			Log.e(TAG, source.getSimpleName() + ": " + message);
	}

	public static void error(final Class source, final Throwable error)
	{
		if (enabled)
			Log.e(TAG, source.getSimpleName(), error);
	}
}
