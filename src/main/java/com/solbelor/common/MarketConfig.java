package com.solbelor.common;

/**
 * The store and edition this build is made for.
 */
public final class MarketConfig
{
	/** Links go to the Android Market. */
	public static boolean	androidMarket	= true;
	/** A failed store link falls back to the direct apk link. */
	public static boolean	apkFallback		= false;

	static boolean			adFree			= false;
	static boolean			signUpHidden	= false;
	static boolean			amazon			= false;

	public static boolean isAdFree()
	{
		return adFree;
	}

	public static boolean isSignUpHidden()
	{
		return signUpHidden;
	}

	public static boolean isAmazon()
	{
		return amazon;
	}
}
