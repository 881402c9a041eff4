// Stand-in for the GameBox leaderboard screen, a game's server that is not rebuilt here. It
// shows which game's scores were asked for.
package com.solbelor.gamebox;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class HighScore extends Activity
{
	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		final TextView text = new TextView(this);
		text.setText("High scores of " + getIntent().getStringExtra("package_name"));
		setContentView(text);
	}
}
