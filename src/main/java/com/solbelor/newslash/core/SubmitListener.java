/*
 * Click handler for the result screen's submit quad; it calls GameContext.showGameBox and nothing
 * else.
 */
package com.solbelor.newslash.core;

import com.solbelor.glengine3d.core.event.handler.ClickHandler;

final class SubmitListener extends ClickHandler
{
	final EndScreen owner;

	SubmitListener(EndScreen owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick()
	{
		GameContext.showGameBox();
	}
}
