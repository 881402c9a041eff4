/*
 * Hides the SteelMode flash sequence when its animation finishes, so each steel hit shows it once.
 */
package com.solbelor.newslash.game;

import com.solbelor.glengine3d.animation.AnimationListener;

final class SteelFlashListener extends AnimationListener
{
    final SteelMode owner;

    SteelFlashListener(SteelMode steelMode)
    {
        this.owner = steelMode;
    }

    @Override
    public final void onFinished()
    {
        this.owner.flashEffect.setVisible(false);
    }
}
