/*
 * Reacts to state changes of the dialog's opening animation. At state 0 it puts the dialog window
 * at its final bounds and switches the view to image-composed painting; at state 2 it switches
 * that painting off.
 */
package com.calnobex.commons.application.schedule.controllers;

import com.calnobex.commons.gui.animation.AnimationEvent;
import com.calnobex.commons.gui.animation.AnimationListener;
import com.calnobex.commons.gui.animation.ComponentAnimator;

import java.awt.Rectangle;

class BoundsAnimationListener implements AnimationListener {
	private final Rectangle bounds;
	private final ComponentAnimator animator;
	private final ScheduledTaskDialogController controller;

	BoundsAnimationListener(ScheduledTaskDialogController controller, Rectangle endBounds, ComponentAnimator animator) {
		this.controller = controller;
		this.bounds = endBounds;
		this.animator = animator;
	}

	public void animation(AnimationEvent event) {
		if (event.getState() == 0) {
			// The window gets its full end bounds at once, so from here on the growing effect
			// comes only from what the view paints inside it.
			ScheduledTaskDialogController.getDialogView(controller).setBounds(bounds);
			ScheduledTaskDialogController.getDialogView(controller).setResizing(true, animator);
		}

		if (event.getState() == 2) {
			ScheduledTaskDialogController.getDialogView(controller).setResizing(false, animator);
		}
	}
}
