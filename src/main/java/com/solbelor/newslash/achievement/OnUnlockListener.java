package com.solbelor.newslash.achievement;

/**
 * Callback that a series invokes with each achievement it newly unlocks.
 */
public interface OnUnlockListener
{
	public void onUnlocked(final Achievement achievement);
}
