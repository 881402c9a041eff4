/*
 * Gives GameBox one Handler, a RankHandler created in the constructor and returned on every
 * getHandler call.
 */
package com.solbelor.newslash.core;

import android.os.Handler;

import com.solbelor.gamebox.HandlerProvider;

final class HandlerHolder implements HandlerProvider {
	private Handler	handler;

	public HandlerHolder() {
		handler = new RankHandler(this);
	}

	@Override
	public Handler getHandler() {
		return handler;
	}
}
