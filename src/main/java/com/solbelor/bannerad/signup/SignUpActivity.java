/*
 * Builds a full-screen page with no title bar from four fields that the subclass fills in, then
 * binds them to the sign_up layout. The button's listener writes a preference and then hands
 * control back to the subclass.
 */
package com.solbelor.bannerad.signup;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbelor.common.prefs.PrefsUtils;
import com.solbelor.newslash.R;

/**
 * Sign-up page. The subclass sets the page up in initLayout; signing up is recorded under
 * "has_sign_up_successful", which hides the first page's Sign up button, and then finishPage
 * runs.
 */
public abstract class SignUpActivity extends Activity
{
	/**
	 * Picks the page orientation: true locks it to portrait, false (the default if initLayout
	 * leaves it unset) to landscape.
	 */
	protected boolean	portrait;
	protected String	title;
	protected String	subtitle;
	protected int		iconResId;

	public abstract void initLayout();

	public abstract void finishPage();

	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// A window feature has to be requested before setContentView adds content, or Android
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Must run before the orientation and views read portrait, title, subtitle and iconResId.
		initLayout();
		setRequestedOrientation(this.portrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
				: ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		setContentView(R.layout.sign_up);
		((ImageView) findViewById(R.id.sign_up_icon)).setImageResource(this.iconResId);
		((TextView) findViewById(R.id.sign_up_title)).setText(this.title);
		((TextView) findViewById(R.id.sign_up_subtitle)).setText(this.subtitle);
		findViewById(R.id.sign_up_button).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				// commit writes synchronously, so the flag is stored before finishPage runs.
				PrefsUtils.putBoolean(getApplicationContext(), "has_sign_up_successful", true);
				finishPage();
			}
		});
	}
}
