/*
 * Counts one hit on the shared stage each time a khepri is finished.
 */
package com.solbelor.newslash.khepri;

final class HitCounter implements Runnable {
	final KhepriStage stage;

	HitCounter(KhepriStage stage) {
		this.stage = stage;
	}

	@Override
	public final void run() {
		stage.hitCount += 1;
	}
}
