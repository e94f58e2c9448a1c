/*
 * Drives the dialog's opening animation without moving the component itself: each intermediate
 * rectangle the base animator produces goes to the view's boundsChanged, which stores it and
 * repaints.
 */
package com.calnobex.commons.application.schedule.controllers;

import com.calnobex.commons.gui.animation.ComponentAnimator;

import java.awt.Component;
import java.awt.Rectangle;

class ResizeAnimator extends ComponentAnimator {
	private final ScheduledTaskDialogController controller;

	ResizeAnimator(ScheduledTaskDialogController controller, Component component, Rectangle aimBounds, Rectangle toBounds, float duration) {
		super(component, aimBounds, toBounds, duration);
		this.controller = controller;
	}

	protected void setBounds(Rectangle bounds) {
		ScheduledTaskDialogController.getDialogView(controller).boundsChanged(bounds);
	}
}
