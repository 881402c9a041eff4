/*
 * Test-mode step that shows the logo image, then queues the page's finish one second later on its
 * handler field.
 */
package com.solbelor.bannerad.firstpage;

import com.solbelor.newslash.R;

final class DelayedShow implements Runnable {
	final BannerFirstPage page;

	DelayedShow(BannerFirstPage page) {
		this.page = page;
	}

	@Override
	public final void run() {
		page.logoView.setBackgroundResource(R.drawable.banner_theapps_logo);
		page.handler.postDelayed(page.finishRunnable, 1000);
	}
}
