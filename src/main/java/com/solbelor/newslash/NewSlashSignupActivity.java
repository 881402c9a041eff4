/*
 * Sign-up page shown in landscape, with the app name as title, an empty subtitle and the app icon;
 * when it is done it opens the game activity and closes.
 */
package com.solbelor.newslash;

import android.content.Intent;

import com.solbelor.bannerad.signup.SignUpActivity;

public class NewSlashSignupActivity extends SignUpActivity
{
	@Override
	public final void initLayout()
	{
		super.portrait = false;
		super.subtitle = "";
		super.title = getString(R.string.app_name);
		super.iconResId = R.drawable.icon;
	}

	@Override
	public final void finishPage()
	{
		startActivity(new Intent(this, NewSlashActivity.class));
		finish();
	}
}
