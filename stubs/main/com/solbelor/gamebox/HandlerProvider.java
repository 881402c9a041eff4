// Part of the stand-in for the GameBox leaderboard service: it answers through this handler.
package com.solbelor.gamebox;

import android.os.Handler;

public interface HandlerProvider
{
	Handler getHandler();
}
