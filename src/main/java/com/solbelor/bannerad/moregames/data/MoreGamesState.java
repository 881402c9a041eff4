package com.solbelor.bannerad.moregames.data;

public final class MoreGamesState
{
	/**
	 * The app's private files folder, set by DefaultPage: other apps cannot write the page that
	 * MoreGamesPage runs with JavaScript.
	 */
	public static String	filesRoot;
	public static boolean	isFirstInstall	= true;
}
