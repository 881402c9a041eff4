/*
 * Entry page that asks for portrait layout and hands off either to the game activity or to the
 * sign-up activity, finishing itself each time.
 */
package com.solbelor.newslash;

import android.content.Intent;

import com.solbelor.bannerad.firstpage.BannerFirstPage;

public class FirstPage extends BannerFirstPage
{
	@Override
	public final void initLayout()
	{
		super.portrait = true;
	}

	@Override
	public final void finishPage()
	{
		startActivity(new Intent(this, NewSlashActivity.class));
		finish();
	}

	@Override
	public final void onSignUpClicked()
	{
		startActivity(new Intent(this, NewSlashSignupActivity.class));
		finish();
	}
}
