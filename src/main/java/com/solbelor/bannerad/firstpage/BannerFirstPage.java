/*
 * Abstract full-screen splash activity that starts ad tracking and shows either a cached game ad
 * with a download button or a sign-up button, then closes itself after a delay. Subclasses supply
 * the layout hook, the close action and the sign-up action, and onCreate calls initLayout before
 * building the BannerImage. Closing is a Runnable posted on uiHandler 4000 ms after creation;
 * onStop removes it and onRestart posts it again.
 */
package com.solbelor.bannerad.firstpage;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.solbelor.bannerad.AdTracker;
import com.solbelor.bannerad.ad.BannerImage;
import com.solbelor.bannerad.util.AdState;
import com.solbelor.common.prefs.PrefsUtils;
import com.solbelor.common.MarketConfig;
import com.solbelor.newslash.R;

public abstract class BannerFirstPage extends Activity {
	// Fields
	private Button signUpButton;
	private Button downloadButton;
	ImageView logoView;
	Runnable finishRunnable = new DelayedFinish(this);
	Handler handler;
	BannerImage adController;
	private Handler uiHandler = new Handler();

	private Runnable delayedRunnable;

	// Properties
	protected boolean portrait;

	public abstract void initLayout();

	public abstract void finishPage();

	public abstract void onSignUpClicked();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Toast.makeText(this, "Released by sample_user", Toast.LENGTH_LONG).show();
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.banner_first_page);

		if (MarketConfig.isAdFree())
			AdTracker.startAdFree(getApplicationContext());
		else {
			AdTracker.start(getApplicationContext());
		}
		AdTracker.sendStats(getApplicationContext());
		// Runs before the BannerImage is built, so a subclass that sets portrait here gets the
		// image for that orientation.
		initLayout();
		adController = new BannerImage(this, portrait);
		downloadButton = (Button) findViewById(R.id.banner_game_download);
		signUpButton = (Button) findViewById(R.id.banner_sign_up);
		logoView = (ImageView) findViewById(R.id.banner_first_page_image);
		// Sign-up stays hidden once a sign-up succeeded, in ad-free builds, or when configuration
		// hides it.
		if (PrefsUtils.getBoolean(getApplicationContext(),"has_sign_up_successful", false)
				|| (MarketConfig.isAdFree())||MarketConfig.isSignUpHidden()) {
			signUpButton.setVisibility(View.GONE);
		}
		if (!MarketConfig.isAdFree()) {
			// An ad replaces sign-up with the download button; each getAdDrawable call repeats the
			// installed-package check.
			if (adController.getAdDrawable() != null) {
				signUpButton.setVisibility(View.GONE);
				downloadButton.setVisibility(View.VISIBLE);
				logoView.setBackgroundDrawable(adController.getAdDrawable());
			}
		}
		((Button) findViewById(R.id.banner_facebook)).setOnClickListener(new FacebookClick(this));
		((Button) findViewById(R.id.banner_twitter)).setOnClickListener(new TwitterClick(this));
		signUpButton.setOnClickListener(new SignUpClick(this));
		downloadButton.setOnClickListener(new DownloadClick(this));
		// Test mode takes about 5 s in all: after 4000 ms DelayedShow shows the logo, then queues
		// finishRunnable 1000 ms later on handler.
		if (AdState.testMode) {
			handler = new Handler();
			delayedRunnable = new DelayedShow(this);
			this.uiHandler.postDelayed(delayedRunnable, 4000);
		} else {
			uiHandler.postDelayed(finishRunnable, 4000);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/** Posts again what onStop removed, so the page still closes after the user comes back. */
	@Override
	public void onRestart() {
		super.onRestart();
		if (AdState.testMode) {
			this.uiHandler.postDelayed(delayedRunnable, 4000);
		} else {
			uiHandler.postDelayed(finishRunnable, 4000);
		}
	}

	@Override
	public void onStop() {
		if (AdState.testMode) {

			// DelayedShow may already have queued the finish on handler, so both pending steps are
			// removed here.
			if (handler != null) {
				handler.removeCallbacks(finishRunnable);
			}
			this.uiHandler.removeCallbacks(delayedRunnable);

		} else {
			uiHandler.removeCallbacks(finishRunnable);
		}
		super.onStop();
	}
}
