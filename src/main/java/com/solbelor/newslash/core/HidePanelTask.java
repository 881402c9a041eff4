/*
 * Runnable passed to stages.switchTo that hides the start screen's pagesRoot node.
 */
package com.solbelor.newslash.core;

final class HidePanelTask implements Runnable {

	final ShowPanelAction outer;

	HidePanelTask(ShowPanelAction outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		outer.outer.pagesRoot.setVisible(false);
	}
}
