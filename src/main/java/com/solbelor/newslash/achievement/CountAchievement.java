package com.solbelor.newslash.achievement;

/**
 * Achievement that is completed once progress reaches target; with both at zero it counts as
 * completed.
 */
public final class CountAchievement extends Achievement
{
	public int	progress	= 0;
	public int	target		= 0;

	@Override
	public final boolean isCompleted()
	{
		return this.progress >= this.target;
	}
}
