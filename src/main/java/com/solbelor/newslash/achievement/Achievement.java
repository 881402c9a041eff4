/*
 * Base for an achievement: display text, an unlocked flag and a completion test that subclasses
 * define.
 */
package com.solbelor.newslash.achievement;

public abstract class Achievement
{
	public String	title;
	public String	description;
	public boolean	unlocked	= false;

	public abstract boolean isCompleted();
}
