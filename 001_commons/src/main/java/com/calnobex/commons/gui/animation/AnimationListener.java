/*
 * Callback that a ComponentAnimator calls when its animation starts and when it finishes.
 */
package com.calnobex.commons.gui.animation;

public interface AnimationListener {

	void animation(AnimationEvent event);
}
