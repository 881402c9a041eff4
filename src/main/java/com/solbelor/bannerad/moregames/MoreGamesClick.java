/*
 * Forwards a press on the more-games start image to the page's abstract onStartPressed.
 */
package com.solbelor.bannerad.moregames;

import android.view.View;

final class MoreGamesClick implements View.OnClickListener {
	final MoreGamesPage page;

	MoreGamesClick(MoreGamesPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View v) {
		page.onStartPressed();
	}

}
