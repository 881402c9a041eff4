/*
 * Handles a press on the eyes tool. It hides the tool, places the two shared halves at its lower
 * corners with eye artwork and throws them apart with downward gravity. It also shields every
 * bubble of the steel mode.
 */
package com.solbelor.newslash.tools;

import com.solbelor.glengine3d.core.event.handler.PressHandler;
import com.solbelor.newslash.core.bubble.Bubble;
import com.solbelor.newslash.core.GameContext;

import java.util.ArrayList;

final class EyeSplitAction extends PressHandler {
	final ToolSpawner owner;

	EyeSplitAction(ToolSpawner owner) {
		this.owner = owner;
	}

	@Override
	public final void onPress() {
		this.owner.eyesSprite.setVisible(false);
		this.owner.leftHalf.setPivotOffset(this.owner.eyesSprite.getLeft(),
				this.owner.eyesSprite.getBottom());
		this.owner.rightHalf.setPivotOffsetX(this.owner.eyesSprite.getRight(),
				this.owner.eyesSprite.getBottom());
		this.owner.leftHalf.setVisible(true);
		this.owner.rightHalf.setVisible(true);
		this.owner.leftHalf.setRegion(GameContext.resources.uiRegion("eyes_half_l"));
		this.owner.rightHalf.setRegion(GameContext.resources.uiRegion("eyes_half_r"));

		// Halves move 3 units sideways in opposite directions; the disposers hide them once their
		// top drops below 0.
		this.owner.leftHalf.setVelocity(-3, 0);
		this.owner.leftHalf.setGravity(-1);
		this.owner.rightHalf.setVelocity(3, 0);
		this.owner.rightHalf.setGravity(-1);

		ArrayList bubbles = GameContext.stageScreen.stages.steelMode.objects.bubbles;
		for (int i = 0; i < bubbles.size(); ++i) {
			((Bubble) bubbles.get(i)).activateShield();
		}
		GameContext.resources.eyeSplitSound.play();
	}
}
