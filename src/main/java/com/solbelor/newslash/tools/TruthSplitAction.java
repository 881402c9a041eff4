/*
 * Handles a press on the truth tool. It hides the tool, sets the shared halves to truth artwork at
 * its lower corners and throws them apart under gravity. It then calls resetObjects on the steel
 * mode and plays its sound.
 */
package com.solbelor.newslash.tools;

import com.solbelor.glengine3d.core.event.handler.PressHandler;
import com.solbelor.newslash.core.GameContext;

final class TruthSplitAction extends PressHandler {
	final ToolSpawner owner;

	TruthSplitAction(ToolSpawner owner) {
		this.owner = owner;
	}

	@Override
	public final void onPress() {
		this.owner.truthSprite.setVisible(false);
		this.owner.leftHalf.setPivotOffset(this.owner.truthSprite.getLeft(),
				this.owner.truthSprite.getBottom());
		this.owner.rightHalf.setPivotOffsetX(this.owner.truthSprite.getRight(),
				this.owner.truthSprite.getBottom());
		this.owner.leftHalf.setVisible(true);
		this.owner.rightHalf.setVisible(true);
		this.owner.leftHalf.setRegion(GameContext.resources.uiRegion("truth_half_l"));
		this.owner.rightHalf.setRegion(GameContext.resources.uiRegion("truth_half_r"));

		// Each half moves 3 units outward and falls with gravity -1 until its disposer hides it
		// below 0.
		this.owner.leftHalf.setVelocity(-3, 0);
		this.owner.leftHalf.setGravity(-1);
		this.owner.rightHalf.setVelocity(3, 0);
		this.owner.rightHalf.setGravity(-1);

		GameContext.stageScreen.stages.steelMode.resetObjects();
		GameContext.resources.truthSplitSound.play();
	}
}
