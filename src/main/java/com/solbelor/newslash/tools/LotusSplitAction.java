/*
 * Handles a press on the luts tool. It hides the tool, sets the shared halves to lotus artwork at
 * its lower corners and throws them apart under gravity. It then pops one random bubble of the
 * steel mode and plays the khepri sound.
 */
package com.solbelor.newslash.tools;

import com.solbelor.glengine3d.core.event.handler.PressHandler;
import com.solbelor.glengine3d.math.MathUtil;
import com.solbelor.newslash.core.bubble.Bubble;
import com.solbelor.newslash.core.GameContext;

import java.util.ArrayList;

final class LotusSplitAction extends PressHandler {
	final ToolSpawner owner;

	LotusSplitAction(ToolSpawner owner) {
		this.owner = owner;
	}

	@Override
	public final void onPress() {
		this.owner.lutsSprite.setVisible(false);
		this.owner.leftHalf.setPivotOffset(this.owner.lutsSprite.getLeft(),
				this.owner.lutsSprite.getBottom());
		this.owner.rightHalf.setPivotOffsetX(this.owner.lutsSprite.getRight(),
				this.owner.lutsSprite.getBottom());
		this.owner.leftHalf.setVisible(true);
		this.owner.rightHalf.setVisible(true);
		this.owner.leftHalf.setRegion(GameContext.resources.uiRegion("lotus_half_l"));
		this.owner.rightHalf.setRegion(GameContext.resources.uiRegion("lotus_half_r"));

		// Same motion as the other split actions: each half moves 3 units outward and falls with
		// gravity -1.
		this.owner.leftHalf.setVelocity(-3, 0);
		this.owner.leftHalf.setGravity(-1);
		this.owner.rightHalf.setVelocity(3, 0);
		this.owner.rightHalf.setGravity(-1);

		// Pops one randomly chosen bubble, if there is one
		ArrayList bubbles = GameContext.stageScreen.stages.steelMode.objects.bubbles;
		// Without this check an empty list would leave no element to pick.
		if (!bubbles.isEmpty())
			((Bubble) bubbles.get(MathUtil.randomInt(0, bubbles.size()))).pop();

		GameContext.resources.khepriSound.play();
	}
}
