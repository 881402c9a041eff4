/*
 * Opens a fixed social profile page through an ACTION_VIEW intent, then finishes the banner page
 * so its pending timed close has nothing left to close.
 */
package com.solbelor.bannerad.firstpage;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class FacebookClick implements View.OnClickListener {
	final BannerFirstPage page;

	FacebookClick(BannerFirstPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View view) {
		Uri uri = Uri
				.parse("http://www.facebook.com/pages/Sample-Studio/100000000000000");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		page.startActivity(intent);
		page.finish();
	}
}
