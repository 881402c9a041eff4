/*
 * Opens a fixed social profile URL through an ACTION_VIEW intent, then finishes the banner page it
 * was attached to.
 */
package com.solbelor.bannerad.firstpage;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class TwitterClick implements View.OnClickListener {
	final BannerFirstPage page;

	TwitterClick(BannerFirstPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View view) {
		Uri uri = Uri.parse("http://twitter.com/samplestudio");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		page.startActivity(intent);
		page.finish();
	}
}
