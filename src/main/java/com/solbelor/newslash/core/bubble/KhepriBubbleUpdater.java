/*
 * Drives a KhepriBubble through wait, flash and split on each update, then moves it. The split
 * swaps the owner on the steel mode board for two HugeBubbles at its center that copy its shield
 * and boost.
 */
package com.solbelor.newslash.core.bubble;

import android.util.FloatMath;

import com.solbelor.glengine3d.core.event.NodeListener;
import com.solbelor.glengine3d.math.MathUtil;
import com.solbelor.newslash.core.GameContext;
import com.solbelor.newslash.game.board.SlashBoard;
import com.solbelor.newslash.pool.Pools;

final class KhepriBubbleUpdater implements NodeListener {
	final KhepriBubble owner;

	KhepriBubbleUpdater(KhepriBubble owner) {
		super();
		this.owner = owner;
	};

	@Override
	public final void update() {
		// state 1: waiting, state 2: flashing until it splits, state 3: split done
		switch (owner.state) {
		case 2:
			// Post-increment compare: the split fires on the 102nd update of state 2, when the
			// timer read 101. A frozen bubble still reaches state 3 but spawns nothing.
			if (owner.stateTimer++ > owner.holdTicks) {
				owner.state = 3;
				if (!owner.frozen) {
					final SlashBoard slashBoard = GameContext.stageScreen.stages.steelMode.objects;
					slashBoard.removeBubble(owner); // remove khepri 2
					for (int i = 0; i < 2; i++) {
						HugeBubble b = Pools.hugeBubblePool.obtainHugeBubble();
						b.copyFrom(owner);
						float theta = MathUtil.randomFloat(6.2831855f);

						// copyFrom keeps the boost flag without halving the speed, so boosted
						// copies start at 6 instead of 12.
						if (b.boosted) {
							b.setSpeed(FloatMath.cos(theta) * 12 / 2, FloatMath.sin(theta) * 12 / 2);
						}
						else
							b.setSpeed(FloatMath.cos(theta) * 12, FloatMath.sin(theta) * 12);
						slashBoard.addBubble(b, owner.spriteManager.getCenterX(), owner.spriteManager.getCenterY());
					}
					GameContext.resources.sfxSplit.play();
				}
			}
			// Timer values of 0 or 1 mod 4 show the plain image and 2 or 3 the flash, so the image
			// switches every two updates.
			if (owner.stateTimer % 4 < 2)
				owner.mainSprite.setRegion(GameContext.resources.uiRegion("khepri2"));
			else {
				owner.mainSprite.setRegion(GameContext.resources.uiRegion("khepri2_flash"));
			}
			if (owner.stateTimer > owner.holdTicks * 4 / 5) {
				if (owner.stateTimer % 2 <= 0) {
					GameContext.resources.sfxWarn.play();
				}
			}
			else {
				if (owner.stateTimer % 4 < 2) {
					GameContext.resources.sfxWarn.play();
				}
			}
			break;
		case 1:
			// With waitTicks 450, flashing starts on the 452nd update, when the timer read 451.
			if (owner.stateTimer++ > owner.waitTicks) {
				owner.state = 2;
				owner.stateTimer = 0;
			}
			break;
		}
		owner.move();
	};

}
