/*
 * Callback whose onFinished runs when an Animation's notifyFinished is called.
 */
package com.solbelor.glengine3d.animation;

public abstract class AnimationListener
{
	public abstract void onFinished();
}
