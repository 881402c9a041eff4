/*
 * Forwards a sign-up button press to the page's abstract onSignUpClicked handler.
 */
package com.solbelor.bannerad.firstpage;

import android.view.View;

final class SignUpClick implements View.OnClickListener {
	final BannerFirstPage page;

	SignUpClick(BannerFirstPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View v) {
		page.onSignUpClicked();
	}
}
