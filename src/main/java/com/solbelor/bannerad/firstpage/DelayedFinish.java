/*
 * Runnable that hands the delayed close of a BannerFirstPage to the page's own finishPage
 * implementation.
 */
package com.solbelor.bannerad.firstpage;

final class DelayedFinish implements Runnable {
	final BannerFirstPage page;

	DelayedFinish(BannerFirstPage page) {
		this.page = page;
	}

	@Override
	public final void run() {
		page.finishPage();
	}
}
