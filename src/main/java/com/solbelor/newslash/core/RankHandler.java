/*
 * Android Handler that reports score-server results unless GameBoxSettings.silent is set. A
 * message with what 999 carries the rank as an Integer in obj and shows it in a short toast. A
 * message with 998 shows the submit_failed string, and other codes do nothing.
 */
package com.solbelor.newslash.core;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.solbelor.gamebox.GameBoxSettings;
import com.solbelor.newslash.NewSlashActivity;
import com.solbelor.newslash.R;
import com.solbelor.util.MessageUtil;

final class RankHandler extends Handler
{
	final HandlerHolder owner;

	RankHandler(HandlerHolder holder)
	{
		owner = holder;
	}

	@Override
	public final void handleMessage(Message message)
	{
		super.handleMessage(message);
		// 999: global rank received, 998: score submit failed
		if (!GameBoxSettings.silent)
			if (message.what == 999)
			{
				// obj must be an Integer here, or the cast throws ClassCastException.
				String toast = "\nYour rank in global: " + ((Integer)message.obj).intValue();
				NewSlashActivity activity = GameContext.activity;
				try
				{
					// An OutOfMemoryError while building the toast is only printed, so the message
					// is dropped.
					Toast.makeText(activity, toast, Toast.LENGTH_SHORT).show();
				}
				catch (OutOfMemoryError e)
				{
					e.printStackTrace();
				}
			}
			else if (message.what == 998)
			{
				MessageUtil.show(GameContext.activity, R.string.submit_failed);
			}
	}
}
