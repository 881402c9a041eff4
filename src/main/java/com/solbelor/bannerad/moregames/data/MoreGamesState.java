package com.solbelor.bannerad.moregames.data;

public final class MoreGamesState
{
	/** The external storage folder, set by DefaultPage. */
	public static String	sdcardRoot;
	public static boolean	isFirstInstall	= true;
}
