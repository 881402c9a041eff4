// Part of the stand-in for the GameBox leaderboard service.
package com.solbelor.gamebox;

public final class GameBoxSettings
{
	/** No feedback is shown while set. */
	public static boolean	silent	= false;
}
