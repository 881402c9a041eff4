/*
 * Config chooser asking for 5 red, 6 green and 5 blue bits, other settings left to
 * ComponentSizeChooser.
 */
package com.solbelor.glengine3d.framework.view;

final class RgbConfigChooser extends ComponentSizeChooser {
	final ReplicaView replicaView;

	public RgbConfigChooser(ReplicaView replicaView) {
		super(replicaView);
		this.replicaView = replicaView;
		this.redSize = 5;
		this.greenSize = 6;
		this.blueSize = 5;
	}
}
