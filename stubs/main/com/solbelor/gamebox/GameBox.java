// Stand-in for the GameBox leaderboard service, a game's server that is not rebuilt here. A
// submit answers on the provider's handler: what 999 with the Integer rank, or what 998 when the
// submit failed. With no server every submit fails, unless a test hands it a rank with answerRank.
package com.solbelor.gamebox;

import android.app.Activity;
import android.os.Message;

public class GameBox
{
	private static volatile Integer	rank;

	private final HandlerProvider	provider;

	public GameBox(final HandlerProvider provider)
	{
		this.provider = provider;
	}

	public void show(final Activity activity, final int totalScore)
	{
		final Integer answer = rank;
		final Message message = this.provider.getHandler().obtainMessage(answer != null ? 999 : 998, answer);
		message.sendToTarget();
	}

	/** For tests: the rank that the next submits answer with (null: the submit fails). */
	public static void answerRank(final Integer globalRank)
	{
		rank = globalRank;
	}
}
