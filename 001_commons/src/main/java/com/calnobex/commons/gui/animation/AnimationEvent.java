/*
 * Tells a listener which phase of a ComponentAnimator's run it is hearing about: STARTED or
 * FINISHED.
 */
package com.calnobex.commons.gui.animation;

public class AnimationEvent {

	public static final int STARTED = 0;
	public static final int FINISHED = 2;

	private final int state;

	AnimationEvent(int state) {
		this.state = state;
	}

	public int getState() {
		return state;
	}
}
