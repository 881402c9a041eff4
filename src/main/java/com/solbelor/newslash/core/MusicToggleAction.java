/*
 * Click handler that flips SoundManager's mute state and swaps the given quad's region to match:
 * "start_music_on" after unmuting, "start_music_off" after muting.
 */
package com.solbelor.newslash.core;

import com.solbelor.glengine3d.core.event.handler.ClickHandler;
import com.solbelor.glengine3d.scene.node.shape.Quad;
import com.solbelor.glengine3d.sound.SoundManager;

final class MusicToggleAction extends ClickHandler {

	final StartScreen outer;

	MusicToggleAction(StartScreen outer, final Quad musicText) {
		this.outer = outer;
		this.musicText = musicText;
	}

	private final Quad	musicText;

	@Override
	public void onClick() {
		// The state comes from SoundManager rather than a local flag, so each click toggles
		// whatever mute state is current.
		if (SoundManager.getInstance().isMuted()) {
			SoundManager.getInstance().unmute();
			musicText.setRegion(GameContext.resources.uiRegion("start_music_on"));
		} else {
			SoundManager.getInstance().mute();
			musicText.setRegion(GameContext.resources.uiRegion("start_music_off"));
		}
	}
}
