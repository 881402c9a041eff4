/*
 * Runnable that NextButtonListener passes to switchTo; when run, it hides the result screen's
 * layer.
 */
package com.solbelor.newslash.core;

final class HideTask implements Runnable
{
	final NextButtonListener owner;

	HideTask(NextButtonListener owner)
	{
		this.owner = owner;
	}

	@Override
	public final void run()
	{
		this.owner.owner.scene.setVisible(false);
	}
}
